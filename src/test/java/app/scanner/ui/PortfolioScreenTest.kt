/*
 * Checks that PortfolioScreen's add button follows the premium flag. Each test saves holdings
 * straight into the app's local store. show then mounts the screen in a two-route NavHost whose
 * paywall destination only prints the source argument it received, so a test can read where a tap
 * led and why. The plan reaches the screen from the premium parameter through LocalIsPremium.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.theme.AppColors
import com.syririx.scanner.data.local.Holding
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The portfolio's free limit: a free user's sixth holding opens the paywall, a premium user adds past it. */
@RunWith(RobolectricTestRunner::class)
class PortfolioScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Resolved on first use inside a test, then shared by that test's seeding calls.
     */
    private val app by lazy { AlertContext.get(RuntimeEnvironment.getApplication()) }

    private fun show(premium: Boolean) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav, LocalIsPremium provides premium) {
                    NavHost(nav, "portfolio") {
                        composable("portfolio") { PortfolioScreen() }
                        // Prints the source query argument, so "Paywall portfolio_limit" proves
                        // both the route and its source; a missing argument would print null.
                        composable("paywall?source={source}") { Text("Paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
    }

    @Test
    fun freeUsersSixthHoldingOpensThePaywall() {
        // runBlocking makes every save finish before the screen is shown.
        runBlocking { repeat(FREE_HOLDINGS) { app.localStore.saveHolding(Holding(symbol = "ETH", quantity = 1.0, avgPrice = 3000.0)) } }
        show(premium = false)
        rule.onNodeWithContentDescription("Add holding").performClick()
        rule.onNodeWithText("Paywall portfolio_limit").assertExists()
    }

    @Test
    fun premiumUserAddsPastFive() {
        runBlocking { repeat(FREE_HOLDINGS) { app.localStore.saveHolding(Holding(symbol = "ETH", quantity = 1.0, avgPrice = 3000.0)) } }
        show(premium = true)
        rule.onNodeWithContentDescription("Add holding").performClick()
        // onNodeWithText matches shown text, not the content description tapped above, so this
        // finds what the tap opened rather than the button; a paywall navigation would show only
        // the paywall text.
        rule.onNodeWithText("Add holding").assertExists()
    }
}
