// Stand-in name: ui-graphics statics that R8 moved into this package: Color(Long) and RectangleShape.
package app.colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object M_2 {
    /** `Color(argb)`, packed. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** `RectangleShape`. */
    @JvmField
    val a_4: Shape = RectangleShape
}
