// Stand-in name: the vector DefaultFillType holder (as o0.y_2) under this package.
package app.path

object y_2 {
    @JvmField
    val a: Int = o0.y_2.a
}
