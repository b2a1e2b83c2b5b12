// Stand-in name: the Color holder (as i0.v_2) under this package; `b` is Color.Black, packed.
package app.colorspace

object v_2 {
    @JvmField
    val b: Long = i0.v_2.b
}
