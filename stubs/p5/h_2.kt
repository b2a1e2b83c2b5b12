// Stand-in name: R8's merge of kotlin.text StringsKt members; each hands on to the real one.
package p5

object h_2 {
    /** `isBlank()`. */
    @JvmStatic
    fun u0(cs: CharSequence): Boolean = cs.isBlank()

    /** `trim()`. */
    @JvmStatic
    fun K0(cs: CharSequence): CharSequence = cs.trim()

    /** `contains(other, ignoreCase)`. */
    @JvmStatic
    fun k0(cs: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = cs.contains(other, ignoreCase)
}
