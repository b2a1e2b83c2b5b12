package app.actions

/** ComposableContent kind 2's button click; it captures nothing and its body is not in the code, so it does nothing. */
class ClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
