// Stand-in name: an R8-merged holder: the search icon, the Delete icon cache, listOf(array), CornerRadius(x, y).
package W1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.vector.ImageVector

object s_2 {
    /** Cache of the built `Icons.Filled.Delete`. */
    @JvmField
    var b: o0.e? = null

    /** The icon beside the "Search" labels: `Icons.Filled.Search` (the R8 getter itself is not identifiable). */
    @JvmStatic
    fun B(): ImageVector = Icons.Filled.Search

    /** `array.asList()`. */
    @JvmStatic
    fun <T> K(array: Array<T>): List<T> = array.asList()

    /** `CornerRadius(x, y)`, packed. */
    @JvmStatic
    fun a(x: Float, y: Float): Long = CornerRadius(x, y).packedValue
}
