/*
 * Drives the real MainActivity under Robolectric to the BTC/USDT detail screen by passing a route
 * extra, after a fresh user signs up against a LocalServer that each test instance starts. Each
 * test first calls openDetail, which signs up, stores the market focus and runs any extra setup
 * before the activity is built, then waits for the detail screen's Support text. stop then clears
 * the session and the watchlist and shuts the server down. The tests cover starring and unstarring
 * through the Watchlist control, the free plan's refusal of an eleventh star, and a premium user's
 * indicator panels.
 */
package app.scanner.ui

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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
import org.robolectric.shadows.ShadowLooper
import server.LocalServer
import java.util.concurrent.TimeUnit

/** The instrument detail from the app's start: the watchlist star of its top bar (J29) and the chart's indicators (J33). */
@RunWith(RobolectricTestRunner::class)
class InstrumentDetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The base URL is set as the field initialises, so every request in the test goes to this
     * server, including the sign-up in openDetail.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    /**
     * Taken after baseUrl is set; the tests reach the session repository, the sync store and the
     * auth client through this container.
     */
    private val container = AlertContext.get(RuntimeEnvironment.getApplication())

    /**
     * Signs out and empties the device's watchlist (sign-out keeps it) off the main thread: the activity's own store
     * writes resume on the main looper, which this runs.
     */
    @After
    fun stop() {
        val signOut = CoroutineScope(Dispatchers.IO).launch { container.sync.clear(); container.sync.setWatchlist(emptySet()) }
        // Pumping the main looper in 10 ms steps lets the queued store writes run; a blocking join
        // on this thread would leave them unrun.
        while (!signOut.isCompleted) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        server.stop()
    }

    /** Signs up a new free user and opens BTC/USDT's detail as a notification's tap does. */
    private fun openDetail(before: suspend () -> Unit = {}) {
        // runBlocking finishes the sign-up, the market focus and the before hook before the
        // activity is built, so the detail screen starts signed in with them already stored.
        runBlocking {
            container.sessionRepository.signUp(SignupBody("Tom", "tom.detail@mail.test", "secret1", "PK", "crypto", true))
            container.sync.setMarketFocus("crypto")
            before()
        }
        // The route extra carries the market and symbol of the detail page to open.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", "detail/crypto/BTCUSDT")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // openDetail returns only once Support shows; otherwise waitFor fails after 15 s.
        waitFor("Support")
    }

    /**
     * A node whose text merely contains the given text counts; waitUntil throws after 15 000 ms if
     * none appears.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Takes the first of possibly several nodes with exactly this text, so duplicate labels do not
     * fail the match.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    @Test
    fun starredSymbolShowsOnTheWatchTabUntilUnstarred() {
        openDetail()
        // The first node described as Watchlist is clicked to star the symbol.
        rule.onAllNodesWithContentDescription("Watchlist").onFirst().performClick()
        click("Scanner")
        waitFor("★ Watchlist")
        click("★ Watchlist")
        // The single starred instrument gives a count of 1 on the watchlist tab.
        waitFor("1 instruments · 1H")
        click("BTC/USDT")
        waitFor("Support")
        // Unstarring from the reopened detail and then going back leaves the watchlist tab empty.
        rule.onAllNodesWithContentDescription("Watchlist").onFirst().performClick()
        rule.onAllNodesWithContentDescription("Back").onFirst().performClick()
        waitFor("Your watchlist is empty")
    }

    @Test
    fun freeUsersEleventhStarOpensThePlans() {
        // Ten other instruments, keyed as market|symbol, fill the watchlist without BTCUSDT, so
        // the star on the detail page is the eleventh.
        val ten = server.store.market.instruments.filter { it.s != "BTCUSDT" }.take(10).map { it.m + "|" + it.s }.toSet()
        openDetail { container.sync.setWatchlist(ten) }
        rule.onAllNodesWithContentDescription("Watchlist").onFirst().performClick()
        waitFor("Pay with crypto · active after review")
        // The refused star leaves the watchlist set exactly as the ten it started with.
        assertEquals(ten, container.authClient.watchlist.value)
    }

    @Test
    fun indicatorsSwitchShowsTheRsiAndMacdPanels() {
        openDetail {
            val account = server.store.accounts.first { it.user.email == "tom.detail@mail.test" }
            // The plan is raised on the server's account, and the user is then saved to the sync
            // store, so the detail screen opens for a premium user.
            account.user = account.user.copy(plan = "premium")
            container.sync.saveUser(server.store.userOf(account))
        }
        // The first scrollable node is taken as the detail list; the indicator toggle and panels
        // lie below the visible area.
        val list = rule.onAllNodes(hasScrollAction()).onFirst()
        list.performScrollToNode(hasText("Show indicators ▼"))
        // No RSI panel exists before the toggle is pressed.
        assertEquals(0, rule.onAllNodesWithContentDescription("RSI 14").fetchSemanticsNodes().size)
        click("Show indicators ▼")
        // performScrollToNode fails if no child matches, so these two scrolls also assert that the
        // RSI and MACD panels appeared.
        list.performScrollToNode(hasContentDescription("RSI 14"))
        list.performScrollToNode(hasContentDescription("MACD histogram"))
    }
}
