// Stand-in name: ui-unit's Int.sp under a short package; the packed TextUnit of V4.E_2.k.
package units

object Dimens {
    @JvmStatic
    fun sp(n: Int): Long = V4.E_2.k(n)
}
