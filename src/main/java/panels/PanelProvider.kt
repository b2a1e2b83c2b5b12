package panels

/** The default values of the app-wide locals in app.background.PanelStates, picked by index. */
class PanelProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        // 4: premium, 5: New York session active, both off until provided
        4, 5 -> false
        else -> error("No NavController provided")
    }
}
