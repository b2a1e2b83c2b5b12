// Stand-in name: an R8-merged holder: the "New alert" icon and the Star icon cache.
package e2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    /** Cache of the built `Icons.Filled.Star`. */
    @JvmField
    var c: o0.e? = null

    /** The "New alert" icon: `Icons.Filled.Add` (the R8 getter itself is not identifiable). */
    @JvmStatic
    fun u(): ImageVector = Icons.Filled.Add
}
