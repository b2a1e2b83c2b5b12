/*
 * Runs the alerts screen against a local server while signed in on the free plan. Each test signs
 * up, creates alerts through the session repository, and shows alertsSection in a NavHost. That
 * NavHost has a stub paywall route which prints its source. Results are checked on screen and, for
 * toggling and deleting, by asking the server with app.api.alerts(), so a step only passes once
 * its request has landed. Teardown clears the sync store before stopping the server.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The alerts screen against the local server, signed in on the free plan (3 alerts). */
@RunWith(RobolectricTestRunner::class)
class AlertsSectionTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start()
    /**
     * The run block sets the base URL before AlertContext.get, so the app's clients point at this
     * server.
     */
    private val app = run {
        ApiClient.baseUrl = server.url
        AlertContext.get(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        // @After is not a coroutine, so the suspending clear is wrapped in runBlocking.
        runBlocking { app.sync.clear() }
        server.stop()
    }

    private fun signIn() = runBlocking {
        app.sessionRepository.signUp(SignupBody("Ann", "ann@mail.test", "secret1", "PK", "both", true, dob = "1990-02-03"))
    }

    private fun show(symbol: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "alerts") {
                        // An empty symbol shows the alert list; a symbol such as "BTCUSDT" opens
                        // the creation form for it, as the last test relies on.
                        composable("alerts") { alertsSection("crypto", symbol) }
                        composable("paywall?source={source}") { Text("paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** J38: switching an alert off and deleting it update the list. */
    @Test
    fun pausesThenDeletesAnAlert() {
        signIn()
        // One "price_below" alert on ETHUSDT at 1.0; its server id is kept for the delete check.
        val id = runBlocking { app.sessionRepository.createAlert("crypto", "ETHUSDT", "price_below", "", 1.0).alert.id }
        show("")
        waitFor("Price below")
        // The single alert gives the only toggleable node on screen.
        rule.onNode(isToggleable()).performClick()
        // single() also fails if the server holds more than one alert.
        rule.waitUntil(10_000) { runBlocking { app.api.alerts() }.alerts.single().enabled.not() }
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.waitUntil(10_000) { runBlocking { app.api.alerts() }.alerts.none { it.id == id } }
        waitFor("No alerts yet")
    }

    /** At the free plan's limit "+" opens the paywall instead of the form. */
    @Test
    fun plusAtTheLimitOpensThePaywall() {
        signIn()
        // Thresholds 1.0, 2.0 and 3.0 make three alerts, filling the free plan's three slots.
        runBlocking { repeat(3) { app.sessionRepository.createAlert("crypto", "ETHUSDT", "price_below", "", 1.0 + it) } }
        show("")
        waitFor("3/3 alerts")
        // The button's label is the full-width plus sign, not an ASCII "+".
        rule.onNodeWithText("＋").performClick()
        // The stub paywall shows the source the screen passed, here "alerts_limit".
        waitFor("paywall alerts_limit")
    }

    /** J37's refusal: past the free limit the server answers 402 and the form gives way to the paywall. */
    @Test
    fun creatingPastTheLimitOpensThePaywall() {
        signIn()
        // Three alerts already exist, so the server refuses the fourth.
        runBlocking { repeat(3) { app.sessionRepository.createAlert("crypto", "ETHUSDT", "price_below", "", 1.0 + it) } }
        show("BTCUSDT")
        waitFor("BTCUSDT  ·  change")
        // The form's only text field takes the threshold.
        rule.onNode(hasSetTextAction()).performTextInput("1000000")
        rule.onNodeWithText("Create alert").performClick()
        // A different source, "alert_create", shows that this redirect comes from the refused
        // create and not from the "+" button.
        waitFor("paywall alert_create")
    }
}
