/*
 * Renders DeepAnalysisScreen in a bare activity against a LocalServer whose clock reads the
 * mutable `now` field, so a test can move server time by whole days without restarting it. The
 * `show` helper signs a user up, advances that clock, sets the content and waits for a
 * "Confidence" text. It then loads the same report through `app.source`, so each test compares the
 * screen with the server's own data. The tests check the gold verdict, reasons and plan, the
 * trial's days-left text, and the locked plan once four days have passed.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer

/** The gold / BTC deep report from the local server, for a new (free) user in the Elite trial and after it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h6000dp")
class DeepAnalysisScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The server's clock lambda reads this field on every call, so raising it later moves server
     * time immediately.
     */
    private var now = System.currentTimeMillis()
    private val server = LocalServer(clock = { now }).start()

    /** Logs out, so that the stored session does not reach later tests. */
    @After
    fun stop() {
        runBlocking { AlertContext.get(RuntimeEnvironment.getApplication()).logout() }
        server.stop()
    }

    /** Signs a user up, moves the server's clock on by [days], shows the screen of [symbol]; the report it loads. */
    private fun show(symbol: String, days: Int = 0): GoldReport {
        // Points the client at this test's server before the sign-up request.
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        runBlocking { app.sessionRepository.signUp(SignupBody("Gil", "gil.deep@mail.test", "secret1", "PK", "both", true)) }
        // The clock moves only after sign-up, so the account is created at real time and then seen
        // later: days = 4 adds 4 × 86_400_000 = 345_600_000 ms.
        now += days * 86_400_000L
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    DeepAnalysisScreen(symbol)
                }
            }
        }
        // A node containing "Confidence" is taken as the sign that the report has rendered; after
        // 10 s, waitUntil throws.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Confidence", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Only "btc" selects the BTC report; any other symbol loads the gold report. The result
        // supplies the expected texts.
        return runBlocking { if (symbol == "btc") app.source.loadBtcReport() else app.source.loadGoldReport() }
    }

    @Test
    fun goldReportShowsVerdictReasonsAndPlan() {
        val report = show("gold")
        // onFirst tolerates the verdict label appearing on more than one node.
        rule.onAllNodesWithText(report.verdictLabel).onFirst().assertExists()
        rule.onNodeWithText(report.reasons.first()).assertExists()
        rule.onNodeWithText("🎯 Gold trade plan").assertExists()
        rule.onNodeWithText(report.plan.slFmt).assertExists()
    }

    @Test
    fun trialUserSeesDaysLeft() {
        show("btc")
        // With no days added, the trial banner counts three days left.
        rule.onNodeWithText("🎁 Free trial · 3 days left").assertExists()
    }

    @Test
    fun afterTheTrialThePlanIsLocked() {
        // Four days after sign-up lies past the three days the trial banner shows at sign-up, so
        // the trial texts must be gone.
        show("gold", days = 4)
        rule.onNodeWithText("🎁 Free trial", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Premium shows the exact", substring = true).assertExists()
        rule.onNodeWithText("Stop loss").assertDoesNotExist()
    }
}
