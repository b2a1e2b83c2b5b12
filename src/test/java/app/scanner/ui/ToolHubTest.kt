/*
 * Renders one ToolHub section per test as the start destination of a NavHost whose second route,
 * spin, only prints "spin route". ApiClient points at a LocalServer. No LocalIsPremium value is
 * provided here, and the strength and funding tests expect what a free user sees.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The tools hub (J53) and its sections against the local server: currency strength (J56), funding's premium gate (J59), exchanges (J68). */
@RunWith(RobolectricTestRunner::class)
class ToolHubTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The base URL is set in the instance initializer, before any section loads data; JUnit builds
     * a new instance, and so a new server, per test.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }

    @After
    fun stop() = server.stop()

    /**
     * Takes the section as a composable lambda, so each test picks which one sits at the tools
     * route.
     */
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "tools") {
                        composable("tools") { content() }
                        composable("spin") { Text("spin route") }
                    }
                }
            }
        }
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun hubCardOpensItsRoute() {
        show { ToolHub.HeaderSection() }
        rule.onNodeWithText("Rewards 🎁").assertExists()
        // Clicking the card must navigate to the spin route, proven by its printed text.
        rule.onNodeWithText("Spin Play & earn Premium free").performClick()
        rule.onNodeWithText("spin route").assertExists()
    }

    @Test
    fun strengthRanksTheCurrenciesAndLocksOtherWindowsForFreeUsers() {
        show { ToolHub.StrengthSection() }
        waitFor("Strength (0–10) · 1D")
        rule.onNodeWithText("USD").assertExists()
        // Only the 1D window is open; the 1H window carries a lock.
        rule.onNodeWithText("🔒 1H").assertExists()
    }

    @Test
    fun fundingIsForPremiumUsersOnly() {
        show { ToolHub.FundingSection() }
        rule.onNodeWithText("See funding rates", substring = true).assertExists()
        // The gate text shows and the funding data does not.
        rule.onNodeWithText("Open interest").assertDoesNotExist()
    }

    @Test
    fun exchangesListTheServersExchanges() {
        show { ToolHub.ExchangesSection() }
        // The exchange name comes from the server's data, so its arrival shows the list loaded.
        waitFor("Example Exchange")
        rule.onNodeWithText("Best Exchange / Brokers").assertExists()
    }
}
