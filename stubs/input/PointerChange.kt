// Stand-in name: the compiled-form Java code's PointerInputChange (input.PointerChange), for the position it reads.
package input

/** A pointer change's `position`, packed as an Offset. */
class PointerChange(@JvmField val position: Long)
