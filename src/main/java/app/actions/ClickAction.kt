package app.actions

/**
 * The click of the buttons SmcContentLambda draws in its kinds 0, 3, 4, 5 and its default kind ([kind] 1, 3, 5, 6 and 8,
 * each with its own three values). No code builds those SmcContentLambda kinds, so what these clicks do is not known: a
 * click does nothing.
 */
class ClickAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : () -> Any? {
    /** ComposableContent kind 2's button ([kind] 2); no code builds that kind either. */
    constructor(kind: Int) : this(kind, null, null, null)

    override fun invoke(): Any? = Unit
}
