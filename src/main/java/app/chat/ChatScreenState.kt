package app.chat

/** The chat room open on screen, if any; the notification pass raises nothing for it. */
object ChatScreenState {
    @Volatile var openMarket: String? = null
}
