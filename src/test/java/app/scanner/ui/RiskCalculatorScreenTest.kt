/*
 * Checks the risk calculator two ways. One test types into RiskCalculatorScreen and reads its
 * formatted figures. The others call riskResult directly with market, balance, risk percent,
 * entry, stop, a target price, leverage and fee rate, in that order, and check the fields it
 * returns or its null.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.theme.AppColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The risk calculator: the size and stakes of a trade from balance, risk, entry and stop; then the sizing rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class RiskCalculatorScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun sizesACryptoTradeAndSavesThePreset() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController(), LocalIsPremium provides true) {
                    RiskCalculatorScreen()
                }
            }
        }
        // The default preset: 1000 $, 1 %, 10x: 10 $ at risk over a 5 $ stop is 2 coins, 200 $ of position, 20 $ margin.
        rule.onNodeWithText("Entry price").performTextInput("100")
        rule.onNodeWithText("Stop loss").performTextInput("95")
        rule.onNodeWithText("2.00 coins").assertExists()
        rule.onNodeWithText("$10.00").assertExists()
        rule.onNodeWithText("$20.00").assertExists()
        rule.onNodeWithText("90.50").assertExists()
        // performTextReplacement swaps out the preset's balance, where performTextInput would add
        // to the text already there.
        rule.onNodeWithText("Account balance ($)").performTextReplacement("2500")
        rule.onNodeWithText("Save as default").performClick()
        // The save lands asynchronously, so the test polls the stored preset, whose balance is
        // kept as the typed string.
        rule.waitUntil(5_000) { AlertContext.get(RuntimeEnvironment.getApplication()).localStore.getPreset().value.balance == "2500" }
    }

    @Test
    fun shortStopBeyondLiquidationIsFlagged() {
        // A stop above the entry makes this a short. 1 % of 1000 is 10 $ at risk over a 6 $ stop,
        // so 10/6 units. Fees are that size at 100 $ times 0.05 % on both sides, and the 10 $ move
        // to 90 pays 10/6 × 10.
        val result = riskResult("crypto", 1000.0, 1.0, 100.0, 106.0, 90.0, 20.0, 0.05)!!
        assertEquals("Short", result.side)
        // Liquidation at 104.5 comes before the 106 stop, which sets liqWarning.
        assertEquals(104.5, result.liquidation!!, 1e-9)
        assertTrue(result.liqWarning)
        assertEquals(10.0 / 6 * 100 * 0.0005 * 2, result.feesUsd!!, 1e-9)
        assertEquals(10.0 / 6 * 10, result.profitAtTp!!, 1e-9)
    }

    @Test
    fun forexSizesInLotsWithoutLiquidation() {
        // 1 % of 10,000 is 100 $ at risk, and the 0.005 gap between 1.1 and 1.095 shows as 50.0
        // pips.
        val result = riskResult("forex", 10_000.0, 1.0, 1.1, 1.095, 1.09, 30.0, null)!!
        assertEquals("0.20 lots", result.sizeValue)
        assertEquals("50.0 pips", result.distanceLabel)
        assertNull(result.liquidation)
        assertFalse(result.liqWarning)
        assertNull(result.rr)
    }

    @Test
    fun stopAtTheEntryGivesNoResult() {
        // A stop equal to the entry leaves no distance to size against, and the result is null.
        assertNull(riskResult("crypto", 1000.0, 1.0, 100.0, 100.0, null, 10.0, 0.05))
    }
}
