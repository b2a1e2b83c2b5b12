/*
 * Draws two scanner rows under the app theme on a bare activity and checks the exact text each row
 * shows. Both items go through ScanItemCard with empty click handlers, and every check matches a
 * whole node's text, so any change to number grouping, decimals, the change sign or the badge
 * labels shows up here.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.theme.AppColors
import com.syririx.scanner.data.model.ScanItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scanner's rows drawn with the UI kit under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class UiComponentsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun scanRowsShowFormattedPriceChangeAndBadges() {
        // Price 64210.5 is expected as "64,210.50" (grouped, two decimals) and change 2.5 as
        // "+2.50%", since a rise carries its sign. Of its two signals only "breakout" becomes a
        // badge.
        val btc = ScanItem(
            symbol = "BTCUSDT", market = "crypto", display = "BTC/USDT", price = 64210.5, change24h = 2.5,
            score = 72, label = "Bullish", signals = listOf("breakout", "bullish"),
        )
        // No label or signals are given here. Price 151.2341 is expected as "151.234".
        val yen = ScanItem(symbol = "USDJPY", market = "forex", display = "USD/JPY", price = 151.2341, change24h = -0.42, score = 35)
        // The empty compose rule hosts no content of its own, so the test sets the content on an
        // activity it builds, and the rule then finds those nodes.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                Column {
                    ScanItemCard(btc) {}
                    ScanItemCard(yen) {}
                }
            }
        }
        rule.onNodeWithText("64,210.50").assertExists()
        rule.onNodeWithText("+2.50%").assertExists()
        rule.onNodeWithText("72").assertExists()
        // Trend signals are left out of the badges
        rule.onNodeWithText("🔥 Breakout").assertExists()
        rule.onNodeWithText("📈 Bullish").assertDoesNotExist()
        // Yen pairs keep three decimals; a fall shows its sign
        rule.onNodeWithText("151.234").assertExists()
        rule.onNodeWithText("-0.42%").assertExists()
    }
}
