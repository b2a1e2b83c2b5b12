package app.background

/** The notification texts in the user's language: [Translations.translate]. */
object ChatTopics {
    fun get(text: String, lang: String): String = Translations.translate(text, lang)
}
