// Stand-in names: the compiled-form code's names (under app.ui) for composed-modifier materialization and Column's
// default alignment.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifiers {
    /** `composer.materialize(modifier)` */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

object ComposeSettings {
    /** `Alignment.Start`, Column's default */
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start
}
