package app.chat

/** The chat room open on screen, if any; the notification pass raises nothing for it. */
object ChatScreenState {
    @Volatile var openMarket: String? = null

    /** The same room under the name the chat screen sets it by. */
    var activeRoom: String?
        get() = openMarket
        set(value) { openMarket = value }
}
