/*
 * Shows detailSection for crypto BTCUSDT on 1h as the start route of a NavHost. The two other
 * routes only print their arguments as text, so a test can read where a click navigated. JUnit
 * makes a new instance for each test, so every test starts its own LocalServer, points ApiClient
 * at it and clears the stored sync data before anything renders. `show` waits for the alert button
 * as the sign that the section has loaded. One test scrolls through the sections and follows the
 * alert button; the other taps a locked timeframe chip and reads the paywall's source.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import app.network.ApiClient
import app.theme.AppColors
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The instrument detail route against the local server, as a free (signed-out) viewer. */
@RunWith(RobolectricTestRunner::class)
class DetailSectionTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Created with the instance, so the base URL is set before init and before any request.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }

    // Signed out: an earlier test's stored session would not exist on this server.
    init {
        runBlocking { AlertContext.get(RuntimeEnvironment.getApplication()).sync.clear() }
    }

    @After
    fun stop() = server.stop()

    private fun show() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides nav) {
                    // "detail" is the start destination, so the section is the first thing
                    // composed.
                    NavHost(nav, "detail") {
                        composable("detail") { detailSection("crypto", "BTCUSDT", "1h") }
                        // Navigation fills the placeholders from the query string, so
                        // alerts?market=crypto&symbol=BTCUSDT prints "alerts crypto BTCUSDT"; a
                        // missing argument prints "null".
                        composable("alerts?market={market}&symbol={symbol}") {
                            Text("alerts " + it.arguments?.getString("market") + " " + it.arguments?.getString("symbol"))
                        }
                        // The chip's source tag becomes the printed text, e.g. "paywall
                        // detail_tf_15m".
                        composable("paywall?source={source}") { Text("paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
        // Allows up to 20 s for the analysis to load.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("🔔 Set an alert").fetchSemanticsNodes().isNotEmpty() }
    }

    /** J31: levels with the alert button, then the sections down to the disclaimer; the alert button opens the alerts route. */
    @Test
    fun showsTheAnalysisAndOpensAlertsForTheSymbol() {
        show()
        rule.onNodeWithText("Support").assertExists()
        listOf("Multi-timeframe", "Smart Money levels appear here for Premium members.", "Pivot points · 1H", "Score drivers",
            "Analysis is automated and for information only. It is not financial advice.").forEach {
            // performScrollToNode fails when no descendant matches, so each listed text must exist
            // inside the first scrollable container. The list follows the section order from the
            // top down to the disclaimer.
            rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(it))
        }
        // The earlier scrolls can move the button out of view, so it is brought back before the
        // click.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("🔔 Set an alert"))
        rule.onNodeWithText("🔔 Set an alert").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("alerts crypto BTCUSDT").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A free viewer's locked timeframe chip opens the paywall tagged with the timeframe. */
    @Test
    fun lockedTimeframeOpensThePaywall() {
        show()
        // The locked chip may sit below the fold, so it is scrolled into view first.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("🔒 15M"))
        rule.onNodeWithText("🔒 15M").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("paywall detail_tf_15m").fetchSemanticsNodes().isNotEmpty() }
    }
}
