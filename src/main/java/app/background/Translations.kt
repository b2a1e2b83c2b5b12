package app.background

/**
 * The UI string table: the English text written in the code is the source and the key. No translations are held
 * yet, so every language shows the given text.
 */
object Translations {
    /** [text] in language [lang]; the given text where no translation is held. */
    fun translate(text: String, lang: String): String = text
}
