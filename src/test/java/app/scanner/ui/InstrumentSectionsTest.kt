/*
 * Renders single composables from the scanner UI inside a bare ComponentActivity whose NavHost
 * holds them on a screen route and answers the paywall route with plain text. The LocalServer
 * starts and ApiClient points to it before the AlertContext container is taken. stop clears the
 * sync store and stops the server after each test. One test taps an instrument in the picker and
 * checks the (market, symbol) pair it reports; the other signs up a free user and checks the
 * analysis section's remaining-report line.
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
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The instrument picker and the pair analysis page against the local server. */
@RunWith(RobolectricTestRunner::class)
class InstrumentSectionsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start()
    /**
     * baseUrl is set inside the run block ahead of AlertContext.get, so the address is in place
     * before the container is first taken.
     */
    private val app = run {
        ApiClient.baseUrl = server.url
        AlertContext.get(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        runBlocking { app.sync.clear() }
        server.stop()
    }

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "screen") {
                        composable("screen") { content() }
                        // The paywall route echoes its source argument, so a redirect to it shows
                        // up as text.
                        composable("paywall?source={source}") { Text("paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
    }

    private fun waitFor(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** J35: the picker lists the category's instruments and hands on the pick as (market, symbol). */
    @Test
    fun pickerHandsOnThePickedInstrument() {
        var picked: Pair<String, String>? = null
        // Only the picker's last callback is recorded; the first two arguments are an empty string
        // and a no-op.
        show { InstrumentPicker("", {}) { m, s -> picked = m to s } }
        waitFor("BTC/USDT")
        rule.onNodeWithText("BTC/USDT").performClick()
        // waitForIdle lets the click's callback run before picked is read.
        rule.waitForIdle()
        assertEquals("crypto" to "BTCUSDT", picked)
    }

    /** J32: the analysis page shows the pair report; the free plan's one daily report is then used up. */
    @Test
    fun analysisPageShowsThePairReport() {
        runBlocking { app.sessionRepository.signUp(SignupBody("Ann", "ann@mail.test", "secret1", "PK", "both", true, dob = "1990-02-03")) }
        show { analysisSection("crypto", "BTCUSDT", "1h") }
        waitFor("0 reports left today")
        // The exact line joins the upper-cased timeframe and the remaining count with a middle
        // dot.
        rule.onNodeWithText("1H · 0 reports left today").assertExists()
    }
}
