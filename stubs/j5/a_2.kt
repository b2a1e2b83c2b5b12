// Stand-in name: an R8-merged icon holder: the Info icon cache and the "Swap" icon.
package j5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** Cache of the built `Icons.Filled.Info`. */
    @JvmField
    var b: o0.e? = null

    /** The "Swap" icon: the core icon set has no swap arrows, so this is the plain `Icons.Filled.Refresh`. */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Refresh
}
