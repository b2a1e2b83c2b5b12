// Stand-in name: R8's name for Compose's Color, whose values travel as packed Longs; `a` is one packed value.
package i0

import androidx.compose.ui.graphics.Color

class v_2(@JvmField val a: Long) {
    companion object {
        /** `Color.Black`. */
        @JvmField
        val b: Long = Color.Black.value.toLong()

        /** `Color.White`. */
        @JvmField
        val c: Long = Color.White.value.toLong()

        /** `Color.Transparent` (the skipped colour of a run). */
        @JvmField
        val f: Long = Color.Transparent.value.toLong()

        /** `Color(color).copy(alpha = alpha)`. */
        @JvmStatic
        fun c(alpha: Float, color: Any): Long = colorOf(color).copy(alpha = alpha).value.toLong()

        /** Colour equality. */
        @JvmStatic
        fun d(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    }
}

/**
 * A colour slot's value: the packed Long of the R8 form, or a `Color` where the caller reads the app's palette
 * (app.theme.AppColors holds Colors).
 */
fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())
