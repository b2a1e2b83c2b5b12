// Stand-in name: R8's name for kotlin.Pair; it is that class, and its R8 field names read through.
package U4

typealias k_2<A, B> = Pair<A, B>

/** `first`. */
val <A> Pair<A, *>.a: A get() = first

/** `second`. */
val <B> Pair<*, B>.b: B get() = second
