package app.scanner.ui

import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.alert.AlertContext
import app.network.ApiClient
import com.syririx.scanner.MainActivity
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Tools opened on their routes in the app's nav graph (MainActivity's launch route): Fibonacci & levels (J55), currency
 * strength (J56), funding (J59); and from the Tools tab as a user opens them: alerts (J35, J37), portfolio (J64), converter (J69).
 */
@RunWith(RobolectricTestRunner::class)
class ToolRoutesTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /** A still clock: the server's prices (and so funding) stay the same between the test's read and the screen's. */
    private val now = System.currentTimeMillis()
    private val server = LocalServer(clock = { now }).start().also { ApiClient.baseUrl = it.url }
    private val container = AlertContext.get(RuntimeEnvironment.getApplication())

    /** Signs out off the main thread: the activity's own store writes resume on the main looper, which this runs. */
    @After
    fun stop() {
        val signOut = CoroutineScope(Dispatchers.IO).launch { container.sync.clear() }
        while (!signOut.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        server.stop()
    }

    /** Opens [route] as a notification's tap does: for a signed-in user (a new free account unless one is). */
    private fun open(route: String) {
        if (!container.sync.isLoggedIn) runBlocking {
            container.sessionRepository.signUp(SignupBody("Tom", "tom.tools@mail.test", "secret1", "PK", "crypto", true))
            container.sync.setMarketFocus("crypto")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", route)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Opens the tool [tile] as a user does: home, the Tools tab, then its tile. */
    private fun openTool(tile: String) {
        open("")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Tools") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Tools") and isSelectable()).performClick()
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(tile))
        rule.onNodeWithText(tile).performClick()
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun fibonacciGivesRetracementsExtensionsAndPivots() {
        open("fib")
        waitFor("Fibonacci & levels")
        rule.onNodeWithText("Fibonacci").performClick()
        rule.onNodeWithText("Swing high").performTextInput("110")
        rule.onNodeWithText("Swing low").performTextInput("100")
        rule.onNodeWithText("103.82", substring = true).assertExists()  // 61.8% retracement of 110/100
        rule.onNodeWithText("116.18", substring = true).assertExists()  // 161.8% extension
        rule.onNodeWithText("Pivots").performClick()
        rule.onNodeWithText("High").performTextInput("110")
        rule.onNodeWithText("Low").performTextInput("100")
        rule.onNodeWithText("Close").performTextInput("105")
        rule.onNodeWithText("Camarilla").assertExists()
        rule.onNodeWithText("108.82", substring = true).assertExists()  // Fibonacci R1
        rule.onNodeWithText("110.5", substring = true).assertExists()   // Camarilla R4
    }

    /** J55: the Levels tab's button asks for a symbol; the picked instrument's zones follow. */
    @Test
    fun levelsTabShowsThePickedInstrumentsZones() {
        val free = server.store.market.instruments.first { it.m == "crypto" && it.free }
        open("fib")
        waitFor("Pick a symbol")
        rule.onNodeWithText("Pick a symbol").performClick()
        waitFor(free.d)
        rule.onAllNodesWithText(free.d)[0].performClick()
        waitFor("Support & resistance · ${free.s}")
    }

    /** J35/J37: the empty list's "＋ Create alert" opens the form over the picker; "＋" makes a second alert the same way. */
    @Test
    fun alertsAreMadeThroughTheFormAndThePicker() {
        openTool("Alerts")
        waitFor("＋ Create alert")
        rule.onNodeWithText("＋ Create alert").performClick()
        waitFor("BTC/USDT")
        rule.onNodeWithText("BTC/USDT").performClick()
        waitFor("BTCUSDT  ·  change")
        rule.onNodeWithText("Create alert").assertIsNotEnabled()  // no price yet
        rule.onNodeWithText("Price").performTextInput("1000000")
        rule.onNodeWithText("Create alert").performClick()
        waitFor("BTC/USDT: Price above 1,000,000.00")
        assertEquals("Alert created ✅", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("＋").performClick()
        waitFor("ETH/USDT")
        rule.onNodeWithText("ETH/USDT").performClick()
        rule.onNodeWithText("Price").performTextInput("5")
        rule.onNodeWithText("Create alert").performClick()
        waitFor("ETH/USDT: Price above 5")
        waitFor("BTC/USDT: Price above 1,000,000.00")
    }

    /** J64: a holding added through the form is valued at the market price, then edited and deleted. */
    @Test
    fun holdingIsAddedEditedAndDeleted() {
        openTool("Portfolio Tracker")
        rule.onNodeWithContentDescription("Add holding").performClick()
        rule.onNodeWithText("Coin (e.g. BTC)").performTextInput("BTC")
        rule.onNodeWithText("Quantity").performTextInput("0.5")
        rule.onNodeWithText("Average buy price").performTextInput("60000")
        rule.onNodeWithText("Save").performClick()
        waitFor("Total value")
        rule.onNodeWithText("0.5 @ 60,000.00").performClick()
        rule.onNodeWithText("Quantity").performTextReplacement("2")
        rule.onNodeWithText("Save").performClick()
        waitFor("2 @ 60,000.00")
        rule.onNodeWithText("2 @ 60,000.00").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor("No holdings yet")
    }

    /**
     * J69: an amount typed into the converter turns into rupees at the server's world rate, and the Popular rows under it
     * follow (a phone-size window is tall enough to show them); the swap turns it round.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun converterConvertsATypedAmount() {
        openTool("Currency Converter")
        waitFor("1.00 USD =")
        rule.onNodeWithText("Amount").performTextReplacement("250")
        rule.onNodeWithText("69,625.00 PKR").assertExists()  // the seed's 278.5 rupees to the dollar
        rule.onNodeWithText("69,625.00").assertExists()  // the Popular section's rupee row
        rule.onNodeWithText("1 PKR = 0.00359066 USD").assertExists()
        rule.onNodeWithText("⇅").performClick()
        rule.onNodeWithText("250.00 PKR =").assertExists()
    }

    @Test
    fun currencyStrengthShowsTheRankingAndAPairIdea() {
        val strength = runBlocking { container.source.loadFor("1d") }
        open("strength")
        waitFor("Strength (0–10) · 1D")
        rule.onNodeWithText("Strongest vs weakest").assertExists()
        rule.onAllNodesWithText(strength.rows.first().currency).onFirst().assertExists()
    }

    /** J56: the strength header's back arrow goes back (home, where the launch route opened it from). */
    @Test
    fun currencyStrengthBackArrowGoesBack() {
        open("strength")
        waitFor("Currency strength")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Home") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("My payments").assertDoesNotExist()
    }

    @Test
    fun premiumUserSeesFundingAndOpenInterestPerCoinAndOpensItsDetail() {
        val user = runBlocking { container.auth.signUp("Fay", "fay.tools@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow() }
        val account = server.store.accounts.first { it.id == user.id }
        account.user = account.user.copy(plan = "premium")
        runBlocking { container.sync.saveUser(server.store.userOf(account)) }
        val row = runBlocking { container.source.load() }.items.first()
        open("funding")
        waitFor(row.display)
        rule.onNodeWithText("Open interest").assertExists()
        rule.onAllNodesWithText(String.format(Locale.US, "%.4f%%", row.fundingRate * 100)).onFirst().assertExists()
        rule.onAllNodesWithText(String.format(Locale.US, "%+.1f%%", row.oiChange24h)).onFirst().assertExists()
        rule.onAllNodesWithText(row.display).onFirst().performClick()  // the coin's detail page
        waitFor("Set an alert")
    }
}
