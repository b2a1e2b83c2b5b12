/*
 * Tests the trading journal screens in a bare activity whose NavHost starts at the journal route
 * and supplies the premium flag through LocalIsPremium. Trades are either written straight to
 * app.localStore or entered through the form, and the screens read them back from that store. Only
 * the coaching test starts a LocalServer and signs a user up. The last test calls journalStats
 * directly on a fixed list, so its figures can be checked by hand without rendering anything.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The trading journal: adding a trade through its form, the AI coaching, the free plan's monthly limit and the figures. */
@RunWith(RobolectricTestRunner::class)
class JournalScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Lazy, so within a test the container is first taken where it is first used; the coaching
     * test sets baseUrl before that point.
     */
    private val app by lazy { AlertContext.get(RuntimeEnvironment.getApplication()) }

    /**
     * start picks the first route; trade/{id} passes an empty id when the argument is missing, and
     * the paywall route prints its source so that a limit redirect can be asserted as text.
     */
    private fun show(premium: Boolean, start: String = "journal", extra: @Composable () -> Unit = {}) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav, LocalIsPremium provides premium) {
                    NavHost(nav, start) {
                        composable("journal") { insightsScreen() }
                        composable("trade/{id}") { editTradeScreen(it.arguments?.getString("id") ?: "") }
                        composable("paywall?source={source}") { Text("Paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
    }

    /**
     * Every trade enters at 100 with 50 at risk; the default stop of 95 makes one R worth 5 price
     * points, while a null stop leaves the trade without R.
     */
    private fun trade(symbol: String, exit: Double, stop: Double? = 95.0, emotion: String = "") =
        JournalTrade(symbol = symbol, entry = 100.0, exit = exit, stop = stop, riskUsd = 50.0, emotion = emotion)

    @Test
    fun addedTradeShowsInTheJournalWithItsFigures() {
        show(premium = false)
        rule.onNodeWithText("+ Add trade").performClick()
        rule.onNodeWithText("Symbol").performTextInput("btcusdt")
        rule.onNodeWithText("Entry").performTextInput("100")
        rule.onNodeWithText("Stop loss").performTextInput("95")
        rule.onNodeWithText("Risk ($)").performTextInput("50")
        // onNode fails unless exactly one toggleable node exists, so this flips the form's single
        // toggle before the Exit field is filled.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Exit").performScrollTo().performTextInput("110")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        // The list shows the symbol in upper case although it was typed in lower case.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("BTCUSDT").fetchSemanticsNodes().isNotEmpty() }
        // R = (110 − 100) / 5 = 2, so P&L = 2 × 50.
        rule.onNodeWithText("$100.00").assertExists()
        rule.onNodeWithText("2.00R").assertExists()
        // The store keeps the symbol as typed, in lower case.
        assertEquals(listOf("btcusdt" to 110.0), app.localStore.getTrades().value.map { it.symbol to it.exit })
    }

    @Test
    fun coachingSendsTheFiguresAndShowsTheReply() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        runBlocking {
            app.sessionRepository.signUp(SignupBody("Jo", "jo.journal@mail.test", "secret1", "PK", "crypto", true))
            // Five closed ETH trades: exits 110, 120 and 105 win, while 90 and 99 lose, which
            // gives the 60% win rate checked below.
            listOf(110.0, 90.0, 120.0, 105.0, 99.0).forEach { app.localStore.saveTrade(trade("ETHUSDT", it)) }
        }
        show(premium = true)
        // The journal list is found by its scroll-to-index action and scrolled until the
        // recommendations button is composed.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Get recommendations"))
        rule.onNodeWithText("Get recommendations").performClick()
        // Polls for up to 5 s for the server's reply text.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Stand-in summary", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("5 trades, 5 closed, win rate 60%", substring = true).assertExists()
        // This test owns its server and its sign-in, so it clears the session and stops the server
        // itself.
        runBlocking { app.sync.clear() }
        server.stop()
    }

    @Test
    fun freePlanStopsAtTwentyTradesAMonth() {
        // FREE_TRADES_PER_MONTH saved trades fill the free plan's month, so the next add is
        // refused.
        runBlocking { repeat(FREE_TRADES_PER_MONTH) { app.localStore.saveTrade(trade("SOLUSDT", 101.0)) } }
        show(premium = false)
        rule.onNodeWithText("+ Add trade").performClick()
        // Instead of opening the form, the add opens the paywall with journal_limit as its source.
        rule.onNodeWithText("Paywall journal_limit").assertExists()
    }

    @Test
    fun figuresCountWinsLossesPairsAndPatterns() {
        // The lower-case btcusdt is counted under BTCUSDT, and the XRP trade has no exit, so it
        // counts as a trade but not as closed.
        val stats = journalStats(
            listOf(
                trade("btcusdt", 110.0), trade("ETHUSDT", 90.0, stop = null, emotion = "fear"),
                trade("ETHUSDT", 97.0, emotion = "fear"), JournalTrade(symbol = "XRPUSDT", entry = 1.0),
            )
        )
        assertEquals(4 to 3, stats.trades to stats.closed)
        // Only the BTC trade won: +100; ETH lost 30 (its first trade has no stop, so no R and no P&L).
        assertEquals(100.0 / 3, stats.winRate!!, 1e-9)
        // Net P&L sums only the trades that have one: +100 from BTC and −30 from the second ETH
        // trade, since (97 − 100) / 5 = −0.6R and −0.6 × 50 = −30.
        assertEquals(100.0 - 30.0, stats.netPnl, 1e-9)
        // Profit factor is gross wins over gross losses: 100 / 30.
        assertEquals(100.0 / 30.0, stats.profitFactor!!, 1e-9)
        assertEquals("BTCUSDT" to "ETHUSDT", stats.bestPair to stats.worstPair)
        // Patterns count losing trades: the unstopped ETH loss for the missing stop, and both ETH
        // losses for fear.
        assertEquals(listOf("1 losing trades had no stop loss", "2 losing trades were taken feeling fear"), stats.patterns)
    }
}
