/*
 * Builds the scanner's Compose screens: an activity feed with a filter row and an alert switch, a
 * Best Trades list that only elite users load, an upgrade section and an hourly volume chart. Each
 * screen reads the tier from LocalTier and the repository from AlertContext.get, and keeps its
 * filter choices in rememberSaveable state. Those choices go into the rememberCached key and the
 * fetch arguments, so picking a different chip starts a separate cached load. renderLoadState
 * hands the result to a LazyColumn, and each row opens the route carried by its item through
 * LocalNavController.
 */
@file:JvmName("ScannerScreensFile")

package app.scanner.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.ActivityEvent
import com.syririx.scanner.data.model.ActivityList
import com.syririx.scanner.data.model.BestList
import com.syririx.scanner.data.model.BestPick
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.core.LocalNavController
import app.core.LocalTier
import app.background.Localizer.localize
import app.alert.AlertContext
import app.promo.UiComponents.ScreenHeader as renderScreenHeader
import app.promo.UiComponents.renderOptionSelector
import app.promo.UiComponents.renderLoadState
import app.promo.UiComponents.renderSectionCard
import app.promo.UiComponents.GradientTile as renderGradientButton
import app.promo.UiComponents.rememberCached
import app.promo.UiComponents.renderTitledCard as renderPremiumPrompt
import app.promo.UiComponents.timeAgo as formatRelativeTime
import app.scanner.ui.BestPickCard as BestPickContent

/**
 * The first value of each pair is the filter sent to getActivityFeed and put into the cache key,
 * and the second is the chip label; the empty key equals the screen's starting filter state, so
 * "All" is the option in effect at first.
 */
val activityFilters = listOf(
    Pair("", "All"),
    Pair("whale", "🐋 Whales"),
    Pair("ready", "⏳ Getting ready"),
    Pair("flow", "📊 Buying / selling"),
    Pair("unusual", "🚀 Unusual moves"),
    Pair("listing", "🆕 Listings")
)

/**
 * As in activityFilters, the first value is the category passed to getBestTrades; the starting
 * category state is the empty key, so "All markets" is in effect at first even though it is listed
 * last.
 */
val bestCategories = listOf(
    Pair("crypto", "₿ Best coins"),
    Pair("forex", "💱 Best forex pairs"),
    Pair("stocks", "📈 Best US stocks"),
    Pair("indices", "🏛️ Best indices"),
    Pair("commodities", "🥇 Gold & commodities"),
    Pair("", "🌍 All markets")
)

/**
 * Draws one feed event as a card whose border and badge take their colour from the event's side;
 * tapping it navigates to the route the event carries.
 */
@Composable
fun ActivityEventRow(event: ActivityEvent) {
    val nav = LocalNavController.current
    // Only the exact strings "bullish" and "bearish" get their own colours; any other side value
    // falls back to the green accent.
    val sideColor = when (event.side) {
        "bullish" -> AppColors.bullish
        "bearish" -> AppColors.bearish
        else      -> AppColors.accentGreen
    }
    Card(
        onClick = { nav.navigate(event.route) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        border = BorderStroke(1.dp, sideColor.copy(alpha = 0.35f))
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)).background(sideColor.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center
            ) {
                // For a side that is neither of those two, the badge box is still drawn but holds
                // empty text.
                Text(
                    text = if (event.side == "bullish") "BUY" else if (event.side == "bearish") "SELL" else "",
                    color = sideColor, fontSize = 9.sp, fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(event.summary, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(3.dp))
                // Joins the humanised signal type and the time since firedAt with a middle dot,
                // for example "<type> · <time ago>".
                Text(
                    "${humanizeSignalKey(event.type)} · ${formatRelativeTime(event.firedAt)}",
                    color = AppColors.textSecondary, fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Composes the activity screen from top to bottom: the header, a row with the alert switch, the
 * alert dialog when it is open, the filter chips, then the cached feed list.
 */
@Composable
fun ActivityScreen() {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val repository = AlertContext.get(context)
    val prefs = repository.prefs
    val tier = LocalTier.current
    // Only a tier equal to "elite" counts; every other value, including an unknown one, is treated
    // as non-elite.
    val isElite = tier == "elite"
    val scope = rememberCoroutineScope()

    val user: User? by prefs.user.collectAsState()
    // The MutableState object itself is kept so it can be handed to setActivityAlerts, which can
    // then reset it; isUpdating reads and writes that same state.
    val updating = remember { mutableStateOf(false) }
    var isUpdating by updating
    var showFilterSheet by remember { mutableStateOf(false) }
    val alertSources by prefs.alertSources.collectAsState()
    val alertSide by prefs.alertSide.collectAsState()

    // rememberSaveable keeps the chosen filter across configuration changes, so the same cache key
    // and feed come back after a rotation.
    var filter by rememberSaveable { mutableStateOf("") }
    // The key holds the filter, so choosing "whale" loads and caches under "activity:whale" while
    // other filters keep their own entries; the timings given are 30 s and 60 s.
    val data = rememberCached(
        key = "activity:$filter",
        type = ActivityList::class.java,
        ttlMs = 30_000,
        staleMs = 60_000
    ) {
        repository.getActivityFeed(filter)
    }

    Column(Modifier.fillMaxWidth()) {
        // The back action pops the navigation stack; the trailing content slot is left empty.
        renderScreenHeader("Whale & Unusual Activity", { nav.popBackStack() }, "Updated every 5 minutes") {}

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.surface)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text("🔔 ${localize("Whale alert notifications")}", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text(
                    if (isElite) localize("Turn off if you get too many. The radar on this page keeps updating either way.")
                    else localize("Elite members get these as notifications."),
                    color = AppColors.textSecondary, fontSize = 11.sp
                )
                // A null notifyActivity, or a user that has not loaded yet, passes this check, so
                // alerts count as on unless the user has them switched off.
                if (isElite && user?.notifyActivity != false) {
                    val sideLabel = when (alertSide) {
                        "bullish" -> localize("Only buying")
                        "bearish" -> localize("Only selling")
                        else -> localize("Buying & selling")
                    }
                    // Shows the chosen side and how many of the 4 alert sources are active
                    val summary = "${localize("Choose alerts")} · $sideLabel · ${alertSources.size}/4"
                    // Tapping the summary only sets showFilterSheet, and the dialog further down
                    // reads that flag.
                    Text(
                        "⚙️ $summary",
                        color = AppColors.accentGreen, fontSize = 12.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable { showFilterSheet = true }.padding(top = 4.dp)
                    )
                }
            }
            // This uses the same test as the summary above, so a non-elite user always sees the
            // switch off; tapping it opens the paywall and leaves the stored setting unchanged.
            Switch(
                checked = isElite && user?.notifyActivity != false,
                onCheckedChange = { checked ->
                    if (!isElite) {
                        nav.navigate("paywall?source=elite_activity_alerts")
                    } else {
                        // isUpdating turns the switch off while the write is running;
                        // setActivityAlerts shows a failed save as a toast and turns it back on.
                        scope.launch {
                            isUpdating = true
                            setActivityAlerts(repository, checked, context, updating)
                        }
                    }
                },
                enabled = !isUpdating
            )
        }

        // Every way out of the dialog only closes it; the choices inside are handled by
        // renderAlertPreferences using the screen's scope and repository.
        if (showFilterSheet) {
            AlertDialog(
                onDismissRequest = { showFilterSheet = false },
                confirmButton = {
                    TextButton(onClick = { showFilterSheet = false }) {
                        Text(localize("Done"))
                    }
                },
                title = { Text(localize("Choose alerts")) },
                text = { renderAlertPreferences(scope, repository, alertSide, alertSources) }
            )
        }

        // Picking a chip changes filter, which changes the rememberCached key above and starts a
        // load for that filter.
        renderOptionSelector(activityFilters, filter, { filter = it })
        Spacer(Modifier.height(8.dp))

        renderLoadState(data, content = { res ->
            val events = res.items
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // An empty result shows a single centred message whose wording depends on the
                // tier, in place of any rows.
                if (events.isEmpty()) {
                    item {
                        Text(
                            if (isElite) "Quiet for now… unusual moves will appear here."
                            else "Start with Basic — see real-time crowd moves.",
                            color = AppColors.textSecondary, fontSize = 14.sp,
                            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    }
                } else {
                    items(events) { ev -> ActivityEventRow(ev) }
                }
            }
        })
    }
}

/**
 * Shows either an Elite teaser or the ranked list of picks, filtered by category and timeframe,
 * depending on the tier.
 */
@Composable
fun BestTradesScreen() {
    val nav = LocalNavController.current
    val repository = AlertContext.get(LocalContext.current)
    val tier = LocalTier.current
    val isElite = tier == "elite"

    // Non-elite users get the teaser and return here. The saved filters and rememberCached
    // below are never called for them, so getBestTrades only runs for elite.
    if (!isElite) {
        Column(Modifier.fillMaxWidth()) {
            // The teaser has the same header as the elite view, followed by a card listing the
            // Elite features.
            renderPremiumPrompt(
                title = "Best Trades",
                subtitle = "Ranked every 10 minutes · scanner-confirmed",
                contentId = "best"
            )
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    renderSectionCard("🔒 What you get in Elite") {
                        listOf(
                            "Top 3 BUY and SELL per asset (crypto, stocks, forex, gold & commodities)",
                            "Separate Intraday (1H/4H) and Scalping (15M/1H) timeframes"
                        ).forEach { feature ->
                            Text("• $feature", color = AppColors.textSecondary, fontSize = 11.sp)
                        }
                    }
                }
            }
        }
        return
    }

    // Both filters start empty; the empty timeframe matches neither of the two timeframe keys
    // offered below, while the empty category matches "All markets".
    var timeframeFilter by rememberSaveable { mutableStateOf("") }
    var category by rememberSaveable { mutableStateOf("") }
    // The key holds both filters, for example "best:scalp:crypto", so each combination is cached
    // on its own, with timings of 2 and 5 minutes.
    val data = rememberCached(
        key = "best:$timeframeFilter:$category",
        type = BestList::class.java,
        ttlMs = 120_000,
        staleMs = 300_000
    ) {
        repository.getBestTrades(timeframeFilter, category)
    }

    Column(Modifier.fillMaxWidth()) {
        renderPremiumPrompt(
            title = "Best Trades",
            subtitle = "Ranked every 10 minutes · scanner-confirmed",
            contentId = "best"
        )
        // Category chips sit above the timeframe chips, and a change to either one changes the
        // cache key.
        renderOptionSelector(bestCategories, category, { category = it })
        Spacer(Modifier.height(6.dp))
        // The timeframe row offers only these two fixed options.
        renderOptionSelector(
            options = listOf(
                Pair("intraday", "📅 Intraday (1H/4H)"),
                Pair("scalp", "⚡ Scalping (15M/1H)")
            ),
            selected = timeframeFilter,
            onSelect = { timeframeFilter = it }
        )
        Spacer(Modifier.height(8.dp))
        renderLoadState(data, content = { res ->
            val picks = res.items
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (picks.isEmpty()) {
                    item {
                        Text(
                            "No scanner pick yet — first ranking goes out after the session opens.",
                            color = AppColors.textSecondary, fontSize = 13.sp,
                            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    }
                } else {
                    // The rank is the index of the first equal pick plus one, so the first row
                    // shows 1; an equal pick that appears earlier in the list gives the same
                    // number.
                    items(picks) { pick ->
                        BestPickRow(picks.indexOf(pick) + 1, pick)
                    }
                }
            }
        })
    }
}

/**
 * Wraps one ranked pick in a clickable card that opens pick.route; isBuy is true only when side is
 * exactly "BUY".
 */
@Composable
fun BestPickRow(rank: Int, pick: BestPick) {
    val nav = LocalNavController.current
    val isBuy = pick.side == "BUY"
    Card(
        modifier = Modifier.fillMaxWidth().clickable { nav.navigate(pick.route) },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        border = BorderStroke(1.dp, AppColors.textLight.copy(alpha = 0.6f))
    ) {
        // BestPickContent returns a function that is then called with the card's scope as its
        // argument, and that call draws the card's body.
        BestPickContent(pick, rank, isBuy)(this)
    }
}

/**
 * Shows an Upgrade button and three feature cards; each of them opens the same paywall route with
 * source elite_best.
 */
@Composable
fun WhatYouGetSection() {
    val nav = LocalNavController.current
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        renderGradientButton(AppColors.accentGradient, Modifier.fillMaxWidth(), { nav.navigate("paywall?source=elite_best") }) {
            Text(localize("Upgrade"))
        }
        // The section card is given an empty body, so it serves only as a heading, and the feature
        // cards follow it as siblings in the Column.
        renderSectionCard("What you get") {}
        // Each Triple is split into icon, title and description, and each one becomes a tappable
        // card.
        listOf(
            Triple("📡", "Watch Market", "Live low-timeframe signals for 40 instruments"),
            Triple("🧲", "What the Crowd Is Doing", "Retail long vs short consensus per asset"),
            Triple("🐋", "Whales & Unusual Moves", "Large transactions and unusual activity")
        ).forEach { (icon, title, desc) ->
            Card(
                modifier = Modifier.fillMaxWidth().clickable { nav.navigate("paywall?source=elite_best") },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.surface),
                border = BorderStroke(1.dp, AppColors.accentGreen.copy(alpha = 0.35f))
            ) {
                Row(Modifier.fillMaxWidth()) {
                    Text(icon, fontSize = 20.sp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold, fontSize = 13.sp)
                        Text(desc, color = AppColors.textSecondary, fontSize = 10.sp)
                    }
                    Text("›", color = AppColors.textSecondary, fontSize = 20.sp)
                }
            }
        }
    }
}

/** Crypto volume by hour of the day (UTC): one bar per hour, the best hours in the accent colour. */
@Composable
fun cryptoHoursChart(hours: com.syririx.scanner.data.model.CryptoHours, modifier: Modifier?) {
    // If the list is empty, or the largest volume is zero or below, the divisor falls back to 1.0
    // so no bar divides by zero; with volumes 50, 200 and 100 the divisor is 200.
    val top = hours.hours.maxOfOrNull { it.volume }?.takeIf { it > 0 } ?: 1.0
    Row(
        (modifier ?: Modifier).fillMaxWidth().height(90.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Sorting by hour puts the bars in hour order whatever order the data arrives in, and
        // weight(1f) gives each bar an equal share of the width.
        for (h in hours.hours.sortedBy { it.hour }) {
            // Each bar's height is its volume over the largest volume, so 50, 200 and 100 give
            // 0.25, 1.0 and 0.5 of 90dp; the 0.02 floor keeps zero or negative volumes visible as
            // a sliver of about 1.8dp. Hours found in bestHours use the accent colour.
            Box(
                Modifier.weight(1f).fillMaxHeight((h.volume / top).toFloat().coerceAtLeast(0.02f))
                    .background(if (h.hour in hours.bestHours) AppColors.accent else AppColors.muted.copy(alpha = 0.5f)),
            )
        }
    }
}
