package app.scanner.ui

import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import app.alert.AlertContext
import app.network.ApiClient
import app.promo.UiComponents
import com.syririx.scanner.MainActivity
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** J34 and J47 on the routes MainActivity's nav graph serves (opened as a notification's route), against the local server. */
@RunWith(RobolectricTestRunner::class)
class SmartMoneyAndEventSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val container = AlertContext.get(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        settle { container.sync.clear() }
        server.stop()
    }

    /**
     * Runs [block] off the main thread while the main looper keeps running: a screen's store write holds the store's
     * lock until the main thread resumes it, so blocking the main thread here could wait for good.
     */
    private fun settle(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        rule.waitUntil(20_000) { job.isCompleted }
    }

    /** Opens [route] signed in as the seeded Elite user, or as a new free account. */
    private fun open(route: String, premium: Boolean) {
        settle {
            if (premium) container.sessionRepository.signIn("admin@local.test", "admin-pass")
            else container.sessionRepository.signUp(SignupBody("Ann", "ann@mail.test", "secret1", "PK", "both", true, dob = "1990-02-03"))
            container.sync.setMarketFocus("crypto")
            container.sessionRepository.clearCacheByPrefix("")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", route)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun scrollTo(text: String) = rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text))

    private fun openDetail(premium: Boolean) {
        open("detail/crypto/BTCUSDT?tf=1h", premium)
        waitFor("🔔 Set an alert")
    }

    private fun openEvent(premium: Boolean) {
        open("calendar", premium)
        waitFor(UiComponents.formatUtcDate("EEEE d MMMM", System.currentTimeMillis()))
        scrollTo("CPI m/m")
        rule.onAllNodesWithText("CPI m/m", substring = true).onFirst().performClick()
        waitFor("🤖 AI impact analysis")
    }

    /** J34: a paid plan's Smart Money card lists the structure with its last break (BOS or CHoCH), the zone and levels. */
    @Test
    fun smartMoneyPanelForPremium() {
        openDetail(premium = true)
        scrollTo("Equilibrium")
        listOf("Structure", "Zone").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onAllNodes(hasText("BOS (", substring = true) or hasText("CHoCH (", substring = true)).onFirst().assertExists()
        rule.onNodeWithText("Smart Money levels appear here for Premium members.").assertDoesNotExist()
    }

    /** J34: the server sends no Smart Money levels to a free plan, whose card says they are for Premium. */
    @Test
    fun smartMoneyNoticeForFree() {
        openDetail(premium = false)
        scrollTo("Smart Money levels appear here for Premium members.")
        rule.onNodeWithText("Equilibrium").assertDoesNotExist()
    }

    /** J47: a paid plan's event sheet shows the scenarios, and "Explain with AI" fills in the server's explanation. */
    @Test
    fun eventSheetExplainsForPremium() {
        openEvent(premium = true)
        rule.onNodeWithText("If ABOVE forecast").assertExists()
        rule.onNodeWithText("Explain with AI").performScrollTo().performClick()
        waitFor("CPI m/m (USD, High impact): forecast 0.3%, previous 0.4%.")
    }

    /** J47: a free plan's "Unlock AI analysis" closes the sheet and opens the plans. */
    @Test
    fun eventSheetUnlockOpensThePlansForFree() {
        openEvent(premium = false)
        rule.onNodeWithText("Unlock AI analysis").performClick()
        waitFor("Pay with crypto")
        rule.onNodeWithText("🤖 AI impact analysis").assertDoesNotExist()
    }
}
