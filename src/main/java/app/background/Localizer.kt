package app.background

import P.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

object Localizer {
    /** Language code used to translate UI strings. */
    val localeProvider = staticCompositionLocalOf<String> { "en" }

    /** Translates [en] into the language provided by [localeProvider]. */
    @Composable
    fun localize(en: String): String {
        // Outside any provider this reads en. The local is static, so a changed value recomposes
        // the whole provided subtree.
        val code = localeProvider.current
        return Translations.translate(en, code)
    }

    /**
     * Translates [text], then substitutes [value] for the placeholder `{n}`.
     */
    @Composable
    fun localizeWithValue(text: String, value: Any): String =
        Translations.translate(text, localeProvider.current).replace("{n}", value.toString())

    /** [localize] as the hand-driven code calls it, with the composer it holds. */
    @JvmStatic
    fun localize(en: String, composer: q_2): String = composer.compose { localize(en) }

    /** [localize] under the name the filter screens call it by, with the composer they hold. */
    @JvmStatic
    fun tr(en: String, composer: q_2): String = localize(en, composer)

    /** [localize] for callers that hold the runtime's Composer. */
    @JvmStatic
    fun localize(en: String, composer: Composer): String = localize(en, q_2(composer))

    /** [localizeWithValue] for callers that hold the runtime's Composer. */
    @JvmStatic
    fun localizeWithValue(text: String, value: Any, composer: Composer): String =
        q_2(composer).compose { localizeWithValue(text, value) }
}
