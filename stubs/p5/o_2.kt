// Stand-in name: R8's name for a kotlin.text StringsKt part; `Z` is startsWith(prefix, ignoreCase).
package p5

object o_2 {
    @JvmStatic
    fun Z(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)
}
