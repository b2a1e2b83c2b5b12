// Stand-in name: the decompiled-form code's name for compose-ui's ComposedModifierKt.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifierKt {
    /** `composer.materialize(modifier)` (materializeModifier, which Kotlin source can't reach) */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
