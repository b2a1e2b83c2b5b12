package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.promo.ReportContentLambda
import app.promo.ScreenComposables
import app.promo.UiContentLambda
import androidx.compose.runtime.mutableStateOf
import app.promo.ExchangePrices
import com.syririx.scanner.data.model.CalendarEvent
import app.promo.OfflinePricesCard
import app.promo.invoke
import app.state.LoadState
import app.theme.AppColors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The Home feed's pieces, fed from the local server. */
@RunWith(RobolectricTestRunner::class)
class HomePiecesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = LocalServer().start()
    private val api = run {
        ApiClient.baseUrl = server.url
        AlertContext.get(RuntimeEnvironment.getApplication()).api
    }

    @After
    fun stop() = server.stop()

    private fun show(content: @Composable (NavHostController) -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, startDestination = "home") {
                        composable("home") { content(nav) }
                        composable("news") { Text("news page") }
                        composable("detail/{market}/{symbol}") { Text("detail " + it.arguments?.getString("symbol")) }
                    }
                }
            }
        }
        return activity
    }

    private fun <T> loaded(value: T) = LoadState(value, null, false) {}

    /** J22: the market pulse shows the sentiment gauge out of 100 and the BTC brief. */
    @Test
    fun marketPulseShowsSentimentAndBrief() {
        val overview = runBlocking { api.overview() }
        val brief = runBlocking { api.brief() }
        show { ReportContentLambda(loaded(overview), 8, loaded(brief))(Unit) }
        rule.onNodeWithText("Market pulse").assertExists()
        rule.onNodeWithText(" /100 · " + overview.sentiment.label).assertExists()
        rule.onNodeWithText("BTC 4H trend: " + brief.btcTrend).assertExists()
    }

    /** Kind 9 with no overview yet: no gauge, the brief alone. */
    @Test
    fun pulseWithoutOverviewShowsOnlyTheBrief() {
        val brief = runBlocking { api.brief() }
        show { ReportContentLambda(loaded(null), 8, loaded(brief))(Unit) }
        rule.onNodeWithText("BTC 4H trend: " + brief.btcTrend).assertExists()
        assertEquals(0, rule.onAllNodesWithText("/100", substring = true).fetchSemanticsNodes().size)
    }

    /** J23: the config's active offer shows as a card; a tap opens the app at the paywall for the offer's plan. */
    @Test
    fun offerCardOpensPaywall() {
        val offer = runBlocking { api.config() }.offer!!
        val activity = show { ReportContentLambda(offer, 7, it.context)(Unit) }
        rule.onNodeWithText(offer.title).performClick()
        assertEquals("paywall?source=offer_" + offer.plan, shadowOf(activity.application).nextStartedActivity.getStringExtra("route"))
    }

    /** J24: the config's promo shows as a card with its title. */
    @Test
    fun promoCardShowsConfigPromo() {
        val promo = runBlocking { api.config() }.promo!!
        show { ScreenComposables(10, promo)(Unit) }
        rule.onNodeWithText(promo.title).assertExists()
    }

    /** J25: the shortcut tiles open their screens. */
    @Test
    fun shortcutTileOpensNews() {
        show { PaywallContent(it, 3).invoke(null, P.q_2(currentComposer), 0) }
        rule.onNodeWithText("News").performClick()
        rule.onNodeWithText("news page").assertExists()
    }

    /** J27: the markets row shows the server's quotes; a tap opens the quote's instrument. */
    @Test
    fun quoteCardOpensDetail() {
        val quote = runBlocking { api.overview() }.quotes.first()
        show { nav -> LazyRow(content = UiContentLambda(listOf(quote), 3, nav)) }
        rule.onNodeWithText(quote.display).performClick()
        rule.onNodeWithText("detail " + quote.symbol).assertExists()
    }

    /** J26: with the app's server unreachable, the offline card lists the exchange's top crypto prices. */
    @Test
    fun offlineCardListsExchangePrices() {
        ExchangePrices.baseUrl = server.url
        show { OfflinePricesCard() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("ETH").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("BTC").assertExists()
    }

    /** The exchange unreachable as well: the card says it couldn't load. */
    @Test
    fun offlineCardWithoutExchangeSaysSo() {
        val gone = LocalServer().start()
        ExchangePrices.baseUrl = gone.url
        gone.stop()
        show { OfflinePricesCard() }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Couldn't load").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A calendar row shows a dash for a missing forecast or previous value, and no line when both are missing. */
    @Test
    fun calendarRowDashesMissingValues() {
        val later = System.currentTimeMillis() + 3_600_000L
        val selected = mutableStateOf<Any?>(null)
        show {
            ReportContentLambda(CalendarEvent("a", "CPI m/m", "USD", later, "High", "", "0.4%"), 11, selected)(Unit)
            ReportContentLambda(CalendarEvent("b", "Bank Holiday", "GBP", later, "Low"), 11, selected)(Unit)
        }
        rule.onNodeWithText("Forecast — · Previous 0.4%").assertExists()
        assertEquals(1, rule.onAllNodesWithText("Forecast", substring = true).fetchSemanticsNodes().size)
        rule.onNodeWithText("Bank Holiday").performClick()
        assertEquals("b", (selected.value as CalendarEvent).id)
    }
}
