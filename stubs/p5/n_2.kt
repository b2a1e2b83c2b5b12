// Stand-in name: R8's name for kotlin.text's number parsing; `W` is toDoubleOrNull.
package p5

object n_2 {
    @JvmStatic
    fun W(s: String): Double? = s.toDoubleOrNull()
}
