/*
 * Renders the market scanner: a scored list of instruments fetched through a cached API call, then
 * narrowed by market, timeframe, signal and text search. ScannerContent keeps each selection in
 * saveable state. It builds a cache key from the market and timeframe, or from the sorted
 * watchlist, and calls retry when the result reports warming. The loaded items are filtered and
 * sorted in a remembered block and drawn as ScanItemCard rows, or replaced by an auth, offline,
 * error, loading or empty state. Tapping a row navigates to a detail route built from the market,
 * the encoded symbol and the timeframe.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.ScanItem
import com.syririx.scanner.data.model.ScanResult
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.alert.AlertContext
import app.promo.UiComponents
import app.promo.isAuthError
import app.theme.AppColors as Palette

/**
 * Pairs of request key and chip label. The "watch" key is never sent to scan; it switches
 * ScannerContent to the watchlist request instead.
 */
val marketTabs = listOf(
    "crypto" to "Crypto",
    "forex" to "Forex",
    "commodities" to "Gold & Oil",
    "indices" to "Indices",
    "stocks" to "US Stocks",
    "watch" to "★ Watchlist"
)
/**
 * Keys go to the API and into the detail route as tf. "1m" and "1M" differ only by case, so every
 * key comparison must stay case-sensitive.
 */
val timeframes = listOf(
    "1m" to "1M",
    "5m" to "5M",
    "15m" to "15M",
    "30m" to "30M",
    "1h" to "1H",
    "4h" to "4H",
    "1d" to "1D",
    "1w" to "1W",
    "1M" to "1Mo"
)
/**
 * Timeframes a user without premium may pick. Any other key in timeframes shows as locked, and
 * tapping it opens the paywall.
 */
val intradayTimeframes = setOf("1h", "4h", "1d")

/**
 * Builds one clickable row: the score icon, the name with its 24h change, the formatted price and
 * any non-trend signal chips on the left, and the score badge and label on the right.
 */
@Composable
fun ScanItemCard(item: ScanItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UiComponents.renderIconRow(item.score)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.display, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Spacer(Modifier.width(8.dp))
                UiComponents.renderChangeText(item.change24h, MaterialTheme.typography.bodySmall)
            }
            Text(
                UiComponents.formatMarketPrice(item.market, item.price, item.symbol),
                color = Palette.TextMuted,
                fontSize = 13.sp
            )
            // Trend signals are not shown as badges
            val signalBadges = item.signals.filter { it != "bullish" && it != "bearish" }
            // The chip row is drawn only when a signal is left after filtering, so items with only
            // trend signals get no empty padded row.
            if (signalBadges.isNotEmpty()) {
                Row(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    signalBadges.forEach { signal ->
                        val (label, theme) = UiComponents.signalChipStyle(signal)
                        UiComponents.renderCountBadge(label, theme)
                    }
                }
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            UiComponents.renderIndexBadge(item.score)
            Text(item.label, color = Palette.TextMuted, fontSize = 11.sp)
        }
    }
}

/**
 * A blank marketFilter means no market was asked for, and the start market comes from the stored
 * lastMarket instead.
 */
@Composable
fun ScannerContent(marketFilter: String) {
    val navController = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    val settings = container.settings
    val isPremium = LocalIsPremium.current
    val lastMarket by settings.lastMarket.collectAsState()
    val watchlist by settings.watchlist.collectAsState()
    // Without a market given, reopen forex if it was used last, else crypto
    val initialMarket = if (marketFilter.isBlank()) {
        if (lastMarket == "forex") "forex" else "crypto"
    } else {
        marketFilter
    }
    // Keyed on initialMarket, so a new marketFilter, or a blank filter with lastMarket moving to
    // or from "forex", resets the market. tf, signal, query and accumulated keep their values.
    var market by rememberSaveable(initialMarket) { mutableStateOf(initialMarket) }
    var tf by rememberSaveable { mutableStateOf("1h") }
    var signal by rememberSaveable { mutableStateOf("all") }
    var query by rememberSaveable { mutableStateOf("") }
    // Set by the header switch. When true, the list is sorted by change24h instead of score.
    var accumulated by rememberSaveable { mutableStateOf(false) }

    // The watchlist is sorted, so the same set in any order gives the same key. For example, tf
    // "1h" with watchlist [ETH, BTC] gives "watch:1h:BTC,ETH".
    val cacheKey = if (market == "watch") {
        "watch:" + tf + ":" + watchlist.sorted().joinToString(",")
    } else {
        "scan:" + market + ":" + tf
    }
    val scan = UiComponents.rememberCached(cacheKey, ScanResult::class.java, 60000L, 90000L) {
        // Chooses the request by the same market == "watch" test as cacheKey, so the key always
        // describes what is fetched.
        if (market == "watch") {
            container.api.scanWatchlist(watchlist.sorted(), tf)
        } else {
            container.api.scan(market, tf)
        }
    }
    val result = scan.data
    val warming = result?.warming
    // Reruns when the key or the warming flag changes. It calls retry only when warming is true;
    // false or null does nothing.
    LaunchedEffect(cacheKey, warming) {
        if (warming == true) {
            scan.retry()
        }
    }

    // Filter + sort
    val filtered = remember(signal, result, query, accumulated) {
        // Trimmed, so a query of only spaces matches every item.
        val needle = query.trim()
        // A null result gives an empty list. "all" keeps every item; any other signal must appear
        // exactly in item.signals.
        val bySignal = (result?.items ?: emptyList()).filter { item ->
            signal == "all" || item.signals.contains(signal)
        }
        // Case-insensitive substring match on display or symbol; for example, "btc" matches the
        // symbol "BTCUSDT".
        val matched = bySignal.filter { item ->
            needle.isEmpty() ||
                item.display.contains(needle, ignoreCase = true) ||
                item.symbol.contains(needle, ignoreCase = true)
        }
        // Both branches sort descending: the highest 24h change or the highest score comes first.
        if (accumulated) {
            matched.sortedWith(compareByDescending<ScanItem> { it.change24h })
        } else {
            matched.sortedWith(compareByDescending<ScanItem> { it.score })
        }
    }

    Column(Modifier.fillMaxSize()) {
        // The count is all items in the result, not the filtered list. For example, 42 items on
        // "4h" read "42 instruments · 4H · updated …".
        val subtitle = when {
            result == null -> "Loading…"
            result.warming -> "Preparing scan…"
            else -> result.items.size.toString() + " instruments · " + tf.uppercase() +
                " · updated " + UiComponents.formatUpdatedAt(result.updatedAt)
        }
        UiComponents.renderScreenHeader("Scanner", subtitle, "scanner") {
            Switch(checked = accumulated, onCheckedChange = { accumulated = it })
        }
        val activity = UiComponents.findActivity(LocalContext.current)
        // Changing market resets signal to "all", because the old signal filter may not suit the
        // new list.
        UiComponents.renderChipRow(marketTabs, market, onSelect = { key ->
            UiComponents.onFilterChange(activity, isPremium)
            market = key
            signal = "all"
        })
        Spacer(Modifier.height(6.dp))
        // Locked chips are checked with isPremium at draw time, so gaining premium unlocks them on
        // the next recomposition.
        UiComponents.renderChipRow(
            timeframes,
            tf,
            onSelect = { key ->
                UiComponents.onFilterChange(activity, isPremium)
                tf = key
            },
            // Only the intraday timeframes are open without premium
            isLocked = { key -> !isPremium && key !in intradayTimeframes },
            onLockedClick = { _ -> navController.navigate("paywall") }
        )
        Spacer(Modifier.height(6.dp))
        val signalFilters = listOf(
            "all" to "All",
            "breakout" to "🔥 Breakout",
            "bullish" to "📈 Bullish",
            "bearish" to "📉 Bearish",
            "volume" to "⚡ Volume"
        )
        // Unlike the market and timeframe rows, picking a signal does not call onFilterChange; it
        // only refilters the loaded items.
        UiComponents.renderChipRow(signalFilters, signal, onSelect = { signal = it })
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            placeholder = { Text("Search") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true
        )
        // The bar shows only when refreshing over an existing result. A first load with no result
        // uses the loading state below instead.
        if (scan.isRefreshing && result != null) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Palette.Accent
            )
        }
        val scanError = scan.error
        // With no result, the checks run in order: auth error, network error, other error, then
        // loading. The first match wins.
        if (result == null) {
            if (scanError != null && scanError.isAuthError()) {
                UiComponents.renderAuthRequired(scanError.message, "scanner")
            } else if (scanError != null && UiComponents.isNetworkError(scanError)) {
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    UiComponents.renderOfflineNotice()
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = scan.retry, modifier = Modifier.fillMaxWidth()) {
                        Text("Retry")
                    }
                }
            } else if (scanError != null) {
                UiComponents.renderErrorState(scanError.message, scan.retry)
            } else {
                UiComponents.renderLoadingState("Scanning markets…")
            }
        } else {
            // Warming is checked before the empty checks, so a warming result never shows "No
            // matches".
            if (result.warming) {
                UiComponents.renderLoadingState(
                    "Preparing the " + tf.uppercase() + " scan… this takes a few seconds the first time."
                )
            } else if (market == "watch" && watchlist.isEmpty()) {
                UiComponents.renderEmptyState(
                    "Your watchlist is empty",
                    "Open any instrument and tap ☆ to follow it here."
                )
            } else if (filtered.isEmpty()) {
                UiComponents.renderEmptyState(
                    "No matches",
                    "Nothing matches this filter on " + tf.uppercase() + ". Try another signal or timeframe."
                )
            } else {
                LazyColumn(contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                    items(filtered) { item ->
                        ScanItemCard(item, onClick = {
                            navController.navigate("detail/" + (if (market == "watch") item.market else market) + "/" + Uri.encode(item.symbol) + "?tf=" + tf)
                        })
                    }
                }
            }
        }
    }
}
