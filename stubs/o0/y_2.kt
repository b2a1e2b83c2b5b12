// Stand-in name: R8's holder of the vector DefaultFillType (PathFillType.NonZero, as an Int).
package o0

object y_2 {
    @JvmField
    val a: Int = 0
}
