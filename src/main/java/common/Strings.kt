package common

import P.q_2
import app.background.Localizer

/** UI strings as the hand-driven code asks for them. */
object Strings {
    /** [Localizer.localize] with the composer the code holds. */
    @JvmStatic
    fun localized(en: String, composer: q_2): String = Localizer.localize(en, composer)
}
