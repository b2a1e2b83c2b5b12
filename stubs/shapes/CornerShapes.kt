// Stand-in name: the compiled-form code's name for foundation's RoundedCornerShapeKt (as B.e).
package shapes

import androidx.compose.ui.graphics.Shape

object CornerShapes {
    /** `RoundedCornerShape(size.dp)` */
    @JvmStatic
    fun rounded(size: Int): Shape = B.e.a(size.toFloat())
}
