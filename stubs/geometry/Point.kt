// Stand-in name: the compiled-form Java code's Offset (geometry.Point): the packed value a tap hands on, and its x.
package geometry

import androidx.compose.ui.geometry.Offset

class Point(@JvmField val packed: Long) {
    companion object {
        /** `Offset(packed).x` */
        @JvmStatic
        fun x(packed: Long): Float = Offset(packed).x
    }
}
