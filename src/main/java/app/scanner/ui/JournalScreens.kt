package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.promo.UiComponents
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.formatDecimal
import app.promo.UiComponents.renderLabelValue
import app.theme.AppColors
import com.syririx.scanner.data.local.JournalTrade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The journal's figures over its trades: counts, then over the closed trades the win rate (%), net P&L, average R and
 * profit factor; the best and worst pair by P&L, the session with the best win rate, per-strategy rows (name, trades,
 * win rate) and the losing patterns noticed.
 */
data class JournalStats(
    val trades: Int,
    val closed: Int,
    val winRate: Double?,
    val netPnl: Double,
    val avgR: Double?,
    val profitFactor: Double?,
    val bestPair: String?,
    val worstPair: String?,
    val bestSession: String?,
    val byStrategy: List<Triple<String, Int, Double?>>,
    val patterns: List<String>,
) {
    /** The count the coaching section checks. */
    val closedTradeCount: Int get() = closed
}

/** The journal's state as the coaching section and the overview read it: its figures. */
typealias JournalListState = JournalStats

/** A closed trade won when its P&L (or, without one, its R) is above zero. */
private fun JournalTrade.won() = (pnl ?: rMultiple ?: 0.0) > 0

private fun winRate(list: List<JournalTrade>): Double? = if (list.isEmpty()) null else list.count { it.won() } * 100.0 / list.size

/** The figures of [all] (newest first, as the store keeps them). */
fun journalStats(all: List<JournalTrade>): JournalStats {
    val closed = all.filter { it.isClosed }
    val pnls = closed.mapNotNull { it.pnl }
    val rs = closed.mapNotNull { it.rMultiple }
    val losses = -pnls.filter { it < 0 }.sum()
    val byPair = closed.filter { it.pnl != null }.groupBy { it.symbol.uppercase() }.mapValues { e -> e.value.sumOf { it.pnl!! } }
    val bestSession = closed.groupBy { it.session }.maxByOrNull { winRate(it.value)!! }?.key
    val byStrategy = closed.filter { it.strategy.isNotBlank() }.groupBy { it.strategy }
        .map { (name, list) -> Triple(name, list.size, winRate(list)) }.sortedByDescending { it.second }
    val lost = closed.filter { !it.won() }
    val patterns = buildList {
        val noStop = lost.count { it.stop == null }
        if (noStop > 0) add("$noStop losing trades had no stop loss")
        lost.filter { it.emotion.isNotBlank() }.groupBy { it.emotion }.maxByOrNull { it.value.size }
            ?.takeIf { it.value.size >= 2 }?.let { add("${it.value.size} losing trades were taken feeling ${it.key}") }
    }
    return JournalStats(
        all.size, closed.size, winRate(closed), pnls.sum(), rs.takeIf { it.isNotEmpty() }?.average(),
        if (losses > 0) pnls.filter { it > 0 }.sum() / losses else null,
        byPair.maxByOrNull { it.value }?.key, byPair.filter { it.value < 0 }.minByOrNull { it.value }?.key,
        bestSession, byStrategy, patterns,
    )
}

/** Asks the server for the coaching text on [stats] and [trades]; [isLoading] is set until the answer is in [insightText]. */
fun requestInsight(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    stats: JournalListState,
    trades: List<*>,
    viewModel: AlertContext,
    insightText: MutableState<String?>,
) {
    isLoading.value = true
    @Suppress("UNCHECKED_CAST")
    scope.launch(block = JournalSummaryLoader(stats, trades as List<JournalTrade>, viewModel, insightText, isLoading))
}

/** The free plan's journal: this many trades a month. */
const val FREE_TRADES_PER_MONTH = 20

/** The journal's figures in one card. */
@Composable
fun JournalOverview(stats: JournalStats) {
    SectionCard("Statistics") {
        renderLabelValue("Trades", "${stats.trades} (${stats.closed} closed)")
        renderLabelValue("Win rate", stats.winRate?.let { formatDecimal(it, 0) + "%" } ?: "—")
        renderLabelValue("Net P&L", "$" + formatDecimal(stats.netPnl, 2), if (stats.netPnl >= 0) AppColors.positive else AppColors.negative)
        renderLabelValue("Average R", stats.avgR?.let { formatDecimal(it, 2) + "R" } ?: "—")
        renderLabelValue("Profit factor", stats.profitFactor?.let { formatDecimal(it, 2) } ?: "—")
        stats.bestPair?.let { renderLabelValue("Best pair", it) }
        stats.worstPair?.let { renderLabelValue("Worst pair", it) }
        stats.bestSession?.let { renderLabelValue("Best session", it) }
        stats.byStrategy.forEach { (name, count, rate) ->
            renderLabelValue(name, "$count trades · " + (rate?.let { formatDecimal(it, 0) + "%" } ?: "—"))
        }
        stats.patterns.forEach { Text("⚠ $it", color = AppColors.warning, fontSize = 12.sp) }
    }
}

/** The trading journal: figures, AI coaching, and the trades newest first; a free user adds up to 20 trades a month. */
@Composable
fun insightsScreen() {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val isPremium = LocalIsPremium.current
    val scope = rememberCoroutineScope()
    val trades by container.localStore.getTrades().collectAsState()
    val stats = remember(trades) { journalStats(trades) }
    val isLoading = remember { mutableStateOf(false) }
    val insightText = remember { mutableStateOf<String?>(null) }
    val rows = remember(trades, nav) { ItemContentRenderer(trades, nav, 1) }

    Column(Modifier.fillMaxSize()) {
        UiComponents.ScreenHeader("Trading journal", { nav.popBackStack() }, "Stored on this phone", "journal") {
            TextButton(onClick = {
                if (!isPremium && container.localStore.tradesThisMonth() >= FREE_TRADES_PER_MONTH) {
                    UiComponents.showToast(context, "Free plan: $FREE_TRADES_PER_MONTH trades per month")
                    nav.navigate("paywall?source=journal_limit")
                } else {
                    nav.navigate("trade/new")
                }
            }) { Text("+ Add trade") }
        }
        LazyColumn(contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 90.dp)) {
            item { JournalOverview(stats) }
            item {
                SectionCard("AI coaching") {
                    RecommendationSection(isPremium, nav, stats, scope, trades, container, isLoading, insightText)
                }
            }
            if (trades.isEmpty()) {
                item { UiComponents.renderEmptyHoldings("No trades yet", "Log your first trade to see your statistics.") }
            }
            items(trades.size, { trades[it].id }) { i -> with(rows) { invoke(i) } }
        }
    }
}

/** Adds a trade ([id] "new" or unknown) or edits the stored one; Save stores it and goes back, Delete removes it. */
@Composable
fun editTradeScreen(id: String) {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // Saving and deleting go back afterwards, which the navigation controller takes on the main thread only.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    val trade = remember(id) { container.localStore.getTrades().value.firstOrNull { it.id == id } }
    fun text(value: Double?) = value?.let { formatDecimal(it, 8).replace(",", "").trimEnd('0').trimEnd('.') } ?: ""
    val symbol = remember { mutableStateOf(trade?.symbol ?: "") }
    val market = remember { mutableStateOf(trade?.market ?: "crypto") }
    val side = remember { mutableStateOf(trade?.side ?: "BUY") }
    val entry = remember { mutableStateOf(text(trade?.entry)) }
    val closed = remember { mutableStateOf(trade?.isClosed ?: false) }
    val exit = remember { mutableStateOf(text(trade?.exit)) }
    val stop = remember { mutableStateOf(text(trade?.stop)) }
    val target = remember { mutableStateOf(text(trade?.target)) }
    val riskUsd = remember { mutableStateOf(text(trade?.riskUsd)) }
    val pnlUsd = remember { mutableStateOf(text(trade?.pnlUsd)) }
    val strategy = remember { mutableStateOf(trade?.strategy ?: "") }
    val emotion = remember { mutableStateOf(trade?.emotion ?: "") }
    val notes = remember { mutableStateOf(trade?.notes ?: "") }
    val screenshot = remember { mutableStateOf(trade?.screenshot ?: "") }
    // SaveTradeAction fills the trade's fields in position order: market sits in its side slot, side in its type slot,
    // target, risk and P&L in its take-profit, target and exit-target slots, the emotion in tags, the screenshot in account.
    val save = SaveTradeAction(
        trade, scope, symbol, market, side, entry, closed, exit, stop, target, riskUsd, pnlUsd, strategy, emotion, notes, screenshot,
        container, nav,
    )

    Column(Modifier.fillMaxSize()) {
        UiComponents.ScreenHeader(if (trade == null) "Add trade" else "Edit trade", { nav.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TradeField("Symbol", symbol, false)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("crypto", "forex", "gold").forEach { m -> FilterChip(market.value == m, { market.value = m }, { Text(m) }) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("BUY", "SELL").forEach { s -> FilterChip(side.value == s, { side.value = s }, { Text(s) }) }
            }
            TradeField("Entry", entry, true)
            TradeField("Stop loss", stop, true)
            TradeField("Target", target, true)
            TradeField("Risk ($)", riskUsd, true)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Closed", Modifier.weight(1f))
                Switch(closed.value, { closed.value = it })
            }
            if (closed.value) {
                TradeField("Exit", exit, true)
                TradeField("P&L ($)", pnlUsd, true)
            }
            TradeField("Strategy", strategy, false)
            TradeField("Emotion", emotion, false)
            TradeField("Notes", notes, false)
            PrimaryButton("Save", { save() }, Modifier.fillMaxWidth(), enabled = symbol.value.isNotBlank())
            if (trade != null) {
                TextButton(onClick = { scope.launch { deleteTrade(container, trade, nav) } }) { Text("Delete trade", color = AppColors.danger) }
            }
        }
    }
}

@Composable
private fun TradeField(label: String, state: MutableState<String>, number: Boolean) {
    OutlinedTextField(
        state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = !label.startsWith("Notes"),
        keyboardOptions = if (number) KeyboardOptions(keyboardType = KeyboardType.Decimal) else KeyboardOptions.Default,
    )
}
