// Stand-in name: an R8-merged holder: the "Create alert" icon, the AutoAwesome icon cache, vertical scrolling.
package z3

import L.composeWith
import P.q_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Cache of the built `Icons.Filled.AutoAwesome`. */
    @JvmField
    var c: o0.e? = null

    /** The "Create alert" icon: `Icons.Filled.Add` (the R8 getter itself is not identifiable). */
    @JvmStatic
    fun q(): ImageVector = Icons.Filled.Add

    /** `rememberScrollState()`. */
    @JvmStatic
    fun H(composer: q_2): ScrollState = composeWith(composer.real) { rememberScrollState() }

    /** `modifier.verticalScroll(scrollState)`. */
    @JvmStatic
    fun M(modifier: Any?, scrollState: ScrollState): Modifier = (modifier as Modifier).verticalScroll(scrollState)
}
