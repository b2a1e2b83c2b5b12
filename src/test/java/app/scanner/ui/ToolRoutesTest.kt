package app.scanner.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.alert.AlertContext
import app.network.ApiClient
import com.syririx.scanner.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Tools opened on their routes in the app's nav graph (MainActivity's launch route): Fibonacci & levels (J55), currency strength (J56), funding (J59). */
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

    private fun open(route: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", route)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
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

    @Test
    fun levelsTabShowsThePickedInstrumentsZones() {
        val free = server.store.market.instruments.first { it.m == "crypto" && it.free }
        open("fib")
        val emptyLabel = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("")))
        rule.waitUntil(10_000) { rule.onAllNodes(hasClickAction() and emptyLabel).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasClickAction() and emptyLabel).performClick()
        waitFor(free.d)
        rule.onAllNodesWithText(free.d)[0].performClick()
        waitFor("Support & resistance · ${free.s}")
    }

    @Test
    fun currencyStrengthShowsTheRankingAndAPairIdea() {
        val strength = runBlocking { container.source.loadFor("1d") }
        open("strength")
        waitFor("Strength (0–10) · 1D")
        rule.onNodeWithText("Strongest vs weakest").assertExists()
        rule.onAllNodesWithText(strength.rows.first().currency).onFirst().assertExists()
    }

    @Test
    fun premiumUserSeesFundingAndOpenInterestPerCoin() {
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
    }
}
