package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.theme.AppColors
import com.syririx.scanner.data.model.BestPick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The UI kit as the first commit's cards use it, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class UiComponentsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun pickAndPivotCardsShowFormattedChangeBadgesAndPrices() {
        val pick = BestPick(market = "crypto", display = "BTC/USDT", score = 87.9, change24h = -1.5, entryFmt = "64,210.50")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                Column {
                    BestPickCard(pick, 1, true)(this)
                    PivotLevelsCard(1100.0, 900.0, 1000.0, 200.0)(null)
                    PivotLevelsCard(0.5, 0.25, 0.4, 0.25)(null)
                }
            }
        }
        rule.onNodeWithText("🪙 BTC/USDT").assertExists()
        rule.onNodeWithText("-1.50%").assertExists()
        rule.onNodeWithText("BUY").assertExists()
        rule.onNodeWithText("87").assertExists()
        rule.onNodeWithText("64,210.50").assertExists()
        // R3 = high + 2 × (pivot − low): thousands grouped, two decimals; below 1, four decimals
        rule.onNodeWithText("1,300.00").assertExists()
        rule.onNodeWithText("0.8000").assertExists()
    }
}
