package app.tracking

/** The route of the screen on show, as the nav host records it ("" when none). */
object ScreenTracker {
    var currentScreen: String = ""
}
