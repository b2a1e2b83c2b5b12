package app.background

/** A language the UI can be shown in: its code, flag, own name and English name. */
data class AppLanguage(@get:JvmName("code") val code: String, val flag: String, val name: String, val englishName: String) {
    /** The English name, as the language picker reads it. */
    val language: String get() = englishName

    /** The code, as the profile update reads it. */
    fun getCode(): String = code
}

/** The languages offered in the picker. Only the source language is held (see [Translations]). */
object AppLanguages {
    val all = listOf(AppLanguage("en", "🇬🇧", "English", "English"))

    /** The language of [code]; the first one when the code is not offered. */
    fun forCode(code: String): AppLanguage = all.firstOrNull { it.code == code } ?: all.first()
}
