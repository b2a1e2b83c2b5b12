// Stand-in name: R8's name for a cancellation handler, a (Throwable) -> Unit.
package V4

typealias a_2 = (Throwable) -> Unit
