package app.notify

/** While [suppressed] is set, the notification pass sends no community or update nudges. */
object NudgeFlags {
    @Volatile var suppressed: Boolean = false
}
