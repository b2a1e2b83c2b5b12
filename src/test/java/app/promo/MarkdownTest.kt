/*
 * Renders one Markdown string through renderMarkdown inside the app theme on a Robolectric
 * activity. It then queries the Compose semantics tree for each block's visible text, and for the
 * absence of a table separator.
 */
package app.promo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.theme.AppColors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The help and terms texts' Markdown: headings, numbered items, quotes and tables (separator row dropped). */
@RunWith(RobolectricTestRunner::class)
class MarkdownTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun blocksRenderWithTheirMarkersStripped() {
        // Traced through the checks: "# Risk" is a heading shown as "Risk"; "12. Size positions"
        // gives its number and its text as separate nodes; "> Not advice" is a quote matched by
        // substring; the table's "|---|---|" row must leave no text behind.
        val md = "# Risk\nTrading involves risk.\n\n12. Size positions\n> Not advice\n| Plan | Price |\n|---|---|\n| Free | 0 |"
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme { renderMarkdown(md) }
        }
        rule.onNodeWithText("Risk").assertExists()
        // A two-digit number checks that the whole marker is kept, not just its first digit.
        rule.onNodeWithText("12.").assertExists()
        rule.onNodeWithText("Size positions").assertExists()
        rule.onNodeWithText("Not advice", substring = true).assertExists()
        rule.onNodeWithText("Free").assertExists()
        // Only the separator row is dropped; the header and data rows, such as "Free", stay.
        rule.onNodeWithText("---").assertDoesNotExist()
    }
}
