// Stand-in name: a material icon getter under a short package, as the hand-driven Compose code calls it.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** A header's icon when it brings none: not identifiable, so the plain `Icons.Filled.Info`. */
    @JvmStatic
    fun defaultIcon(): ImageVector = Icons.Filled.Info
}
