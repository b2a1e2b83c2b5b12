package app.background

import androidx.compose.ui.Modifier

/** String outlines of the hand-driven Compose code. */
object StringFormat {
    /** `first + value + last`, as Kotlin's string template builds it. */
    fun format(first: String, value: Float, last: String): String = first + value + last

    /** [format] under the name the filter screens call it by. */
    fun join(first: String, value: Float, last: String): String = format(first, value, last)

    /** [localizeAfterSpacer] with the gap in Float dp, as the filter screens call it. */
    fun spacedTr(modifier: Modifier, gap: Float, composer: P.q_2, text: String, textComposer: P.q_2): String =
        localizeAfterSpacer(modifier, gap.toInt(), composer, text, textComposer)

    /** Draws a [gap] dp spacer under the previous line, then gives [text] localized. */
    fun localizeAfterSpacer(modifier: Modifier, gap: Int, composer: P.q_2, text: String, textComposer: P.q_2): String {
        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, gap.toFloat()))
        return Localizer.localize(text, textComposer)
    }
}
