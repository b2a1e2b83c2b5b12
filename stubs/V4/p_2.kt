// Stand-in name: R8's merge of kotlin.collections CollectionsKt members; each hands on to the real one.
package V4

object p_2 {
    /** `iterable.joinToString(separator, prefix, postfix, transform = transform)` (the `$default` form; limit and truncated defaulted). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun O0(iterable: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, default: Int): String =
        iterable.joinToString(
            separator, prefix ?: "", postfix ?: "",
            transform = (transform as ((Any?) -> CharSequence)?),
        )

    /** `iterable.take(n)` (R8 put the count first). */
    @JvmStatic
    fun <T> Z0(n: Int, iterable: Iterable<T>): List<T> = iterable.take(n)
}
