// Stand-in name: an R8-merged icon holder: the CalendarMonth icon cache and the icon after "Share your market view".
package B3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    /** Cache of the built `Icons.Filled.CalendarMonth`. */
    @JvmField
    var c: o0.e? = null

    /** Not identifiable; the plain `Icons.Filled.Share` beside the share text. */
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.Share
}
