/*
 * Builds the Tools tab: a fixed catalogue of titled groups of tool cards, plus four composable
 * sections for exchanges, funding, currency strength and the header list. Every section reads the
 * navigation controller and other flags from PanelStates composition locals rather than taking
 * parameters. Sections that load data create a fetch state with a cache key, a freshness window
 * and a loading lambda remembered against the alert container, then hand that state to
 * renderLoadState. Each section also has a (Composer, Int) overload that route tables call, which
 * simply runs the composable through compose.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.Strength
import app.alert.AlertContext
import app.background.PanelStates
import androidx.compose.foundation.lazy.LazyColumn
import app.promo.ScreenComposables
import app.promo.UiComponents.rememberFetchState
import app.promo.UiComponents.renderLoadState
import app.promo.UiComponents.renderSectionCard

// ── Tools tab: titled groups of tappable cards, plus the tool screens ───────
object ToolHub {
    /**
     * Each pair is a group title and its cards, shown in list order. The fifth and sixth strings
     * of a card usually match but can differ, as in the peak-hours card ("market_hours" and
     * "crypto_hours") and the alerts card, whose fifth string carries query parameters.
     */
    val sections: List<Pair<String, List<InstrumentUiModel>>> = listOf(
        Pair(
            "Rewards 🎁", listOf(
                InstrumentUiModel(96, "🎡", "Spin Play & earn Premium free", "Watch, spin & collect coins", "spin", "spin"),
                InstrumentUiModel(96, "🤝", "Rewards & Referral", "Invite friends · convert coins", "rewards", "rewards"),
            )
        ),
        Pair(
            "Elite insights 👑", listOf(
                InstrumentUiModel(32, "🐋", "Whale & Unusual Activity", "Big orders, pumps & dumps radar", "activity", "activity"),
                InstrumentUiModel(32, "🏆", "Best Trades", "Elite · top setups in every market", "best", "best"),
            )
        ),
        Pair(
            "Analysis", listOf(
                InstrumentUiModel(32, "🥇", "Gold Deep Analysis", "Elite · 7-day free trial", "gold_deep", "gold_deep"),
                InstrumentUiModel(32, "₿", "BTC Deep Analysis", "Elite · 7-day free trial", "btc_deep", "btc_deep"),
                InstrumentUiModel(96, "🤖", "AI Chart Analyzer", "Analyze any pair or upload a chart", "ai_chart", "ai_chart"),
                InstrumentUiModel(96, "📐", "Fibonacci & Levels", "Fib, pivots & S/R check", "fib", "fib"),
                InstrumentUiModel(96, "💪", "Currency Strength", "Strength + forex market hours", "strength", "strength"),
                InstrumentUiModel(96, "⏰", "Crypto Peak Hours", "High · medium · low volume hours (UTC)", "market_hours", "crypto_hours"),
                InstrumentUiModel(64, "📊", "Funding & Open Interest", "Crypto futures positioning", "funding", "funding"),
            )
        ),
        Pair(
            "Trade management", listOf(
                InstrumentUiModel(96, "🧮", "Risk Calculator Pro", "Position size, lots, margin, liquidation", "risk", "risk"),
                InstrumentUiModel(96, "📔", "Trading Journal", "Track trades, find your edge", "journal", "journal"),
                InstrumentUiModel(96, "💼", "Portfolio Tracker", "Live value and P&L", "portfolio", "portfolio"),
                InstrumentUiModel(96, "🔔", "Alerts", "Price, RSI, breakout & trend alerts", "alerts?market=${""}&symbol=${Uri.encode("")}", "alerts"),
            )
        ),
        Pair(
            "News & learning", listOf(
                InstrumentUiModel(96, "📅", "Economic Calendar", "Events with AI impact analysis", "calendar", "calendar"),
                InstrumentUiModel(96, "📰", "Market News", "Forex, gold & crypto headlines", "news", "news"),
                InstrumentUiModel(96, "🎓", "Trading Academy", "Forex, crypto, gold & SMC course", "course", "course"),
                InstrumentUiModel(96, "🏦", "Best Exchange / Brokers", "Bonuses + free Premium/Elite", "exchanges", "exchanges"),
            )
        ),
        Pair(
            "Converter & inspiration", listOf(
                InstrumentUiModel(96, "💱", "Currency Converter", "160+ currencies, crypto & gold", "converter", "converter"),
                InstrumentUiModel(64, "📖", "Trader Stories", "Real journeys of famous traders", "stories", "stories"),
            )
        ),
    )

    /**
     * Shows the exchange and broker list under a section header. The list comes from a cached
     * fetch that the container's source refills once the data is stale.
     */
    @Composable
    fun ExchangesSection() {
        val navController = PanelStates.navController.current
        val context = LocalContext.current
        val container = AlertContext.alertContext(context)
        // 21_600_000 ms is 6 hours, so a cached "exchanges" entry younger than that is shown
        // without calling loadExchanges.
        val state = rememberFetchState(
            cacheKey = "exchanges",
            clazz = ExchangeList::class.java,
            freshnessMs = 21_600_000L,
            loadingGate = remember(container) { suspend { container.source.loadExchanges() } },
        )
        Column(Modifier.fillMaxWidth()) {
            // Remembering the action on navController means it is rebuilt only when the controller
            // changes, not on every recomposition.
            renderSectionCard("Best Exchange / Brokers", remember(navController) { NavigationAction(navController, 25) },
                "Recommended by Northwind", exchangesInfoButton)
            renderLoadState(state, content = ScreenComposables(18, context))
        }
    }

    /**
     * Shows funding rates and open interest for premium users, and a premium prompt with source
     * "funding" for everyone else.
     */
    @Composable
    fun FundingSection() {
        val navController = PanelStates.navController.current
        val context = LocalContext.current
        val container = AlertContext.alertContext(context)
        val isPremium = PanelStates.isPremium.current
        Column(Modifier.fillMaxWidth()) {
            renderSectionCard("Funding & open interest", remember(navController) { NavigationAction(navController, 24) },
                "Binance USD\u24C8-M futures", fundingInfoButton)
            // The fetch state is created only inside the premium branch, so free users never start
            // a funding load. If isPremium flips, the fetch state enters or leaves composition
            // with the branch.
            if (!isPremium) {
                renderPremiumPrompt("See funding rates, open interest and 24h OI change " +
                    "for the most active crypto futures.", source = "funding",)
            } else {
                // Both freshness and retry are 120_000 ms (2 minutes), so data older than that is
                // reloaded, and a failed load waits the same 2 minutes before trying again.
                val state = rememberFetchState(
                    cacheKey = "funding", clazz = FundingBoard::class.java,
                    freshnessMs = 120_000L, retryAfterMs = 120_000L,
                    loadingGate = remember(container) { suspend { loadSession(container) } },
                )
                renderLoadState(state, loadingText = "Loading futures data\u2026", content = PaywallContent(navController, 15))
            }
        }
    }

    /**
     * Shows currency strength for a selectable window, with a header card and a lazy list of
     * content built by StrengthListContent.
     */
    @Composable
    fun StrengthSection() {
        val context = LocalContext.current
        val isPremium = PanelStates.isPremium.current
        // Keyed on Unit, this effect runs once each time the section enters composition. It uses
        // the isPremium value read at that moment, and a later change in premium status does not
        // relaunch it.
        LaunchedEffect(Unit) { StrengthAccessEffect(context, isPremium).invoke(this) }
        val navController = PanelStates.navController.current
        val container = AlertContext.alertContext(context)
        // rememberSaveable keeps the chosen window across configuration changes. Because the cache
        // key below embeds window.value, each window has its own cache entry, refreshed after
        // 300_000 ms (5 minutes). Because the loader is remembered on both container and window, a
        // new window state or container gives a new SymbolLoader.
        val window = rememberSaveable(init = SavedStateFactory(8))
        // Cache key is per window.
        val state = rememberFetchState(
            cacheKey = "strength:${window.value}", clazz = Strength::class.java,
            freshnessMs = 300_000L, retryAfterMs = 300_000L,
            loadingGate = remember(container, window) { SymbolLoader(window, container) },
        )
        Column(Modifier.fillMaxWidth()) {
            renderSectionCard("Currency strength", remember(navController) { NavigationAction(navController, 24) },
                "Strength \u00b7 market hours \u00b7 volatility", strengthInfoButton)
            // Items are spaced 12dp apart with 16dp of bottom padding, so the last card clears the
            // screen edge.
            LazyColumn(
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The list builder gets the same window state that keys the fetch, together with
                // the premium flag, navigation and the load state.
                StrengthListContent(window, isPremium, navController, state).invoke(this)
            }
        }
    }

    /**
     * Renders the header list from PanelStates' navigation controller, premium flag and New York
     * session state, with 24dp of bottom padding.
     */
    @Composable
    fun HeaderSection() {
        val navController = PanelStates.navController.current
        val isPremium = PanelStates.isPremium.current
        val nyActiveState = PanelStates.nySessionActive.current
        LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
            HeaderListContent(navController, nyActiveState, isPremium).invoke(this)
        }
    }

    // ── the sections as the route tables call them: (composer, changed), JVM names apart from the composables' ──

    @JvmName("ExchangesSectionRoute")
    fun ExchangesSection(composer: Composer, changed: Int) = compose(composer) { ExchangesSection() }

    /**
     * These overloads accept the composer and change flags a route table supplies. Only the
     * composer is passed to compose, which then calls the matching composable above.
     */
    @JvmName("FundingSectionRoute")
    fun FundingSection(composer: Composer, changed: Int) = compose(composer) { FundingSection() }

    @JvmName("StrengthSectionRoute")
    fun StrengthSection(composer: Composer, changed: Int) = compose(composer) { StrengthSection() }

    @JvmName("HeaderSectionRoute")
    fun HeaderSection(composer: Composer, changed: Int) = compose(composer) { HeaderSection() }
}
