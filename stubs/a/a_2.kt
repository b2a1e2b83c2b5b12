// Stand-in name: an R8-merged holder: Offset and BorderStroke makers, the StarBorder icon cache.
package a

import i0.colorOf
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

object a_2 {
    /** Cache of the built `Icons.Filled.StarBorder`. */
    @JvmField
    var b: o0.e? = null

    /** `Offset(x, y)`, packed. */
    @JvmStatic
    fun b(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** `BorderStroke(width.dp, Color(color))`. */
    @JvmStatic
    fun a(width: Float, color: Any): BorderStroke = BorderStroke(width.dp, colorOf(color))
}
