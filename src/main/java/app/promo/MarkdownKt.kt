package app.promo

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.scanner.ui.compose

/** [renderMarkdown] as the hand-driven code calls it, `MarkdownKt.Markdown(text, modifier, composer, changed)` (Markdown.kt's own JVM class is MarkdownFile). */
object MarkdownKt {
    @JvmStatic
    fun Markdown(text: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) { renderMarkdown(text!!, modifier ?: Modifier) }
}
