/*
 * Compose screens for an economic calendar and a market news feed, plus the pivot chip section and
 * the colour and filter lists used by them. Each screen gets the NavController from a composition
 * local and the data container from AlertContext. It keeps its filter choices in rememberSaveable
 * state and builds a fetch key from them for rememberFetchState. UiComponents.renderLoadState then
 * shows either the loading text or the list built from the fetched data. On the calendar screen,
 * tapping an event stores it in selectedEvent, which opens EventDetailSheet; dismissing the dialog
 * sets it back to null.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.NewsList
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.core.LocalNavController
import app.core.LocalIsPremium as LocalPremium
import app.background.Localizer.localize
import app.promo.UiComponents
import app.promo.UiComponents.rememberFetchState
import app.alert.AlertContext
import app.promo.UiComponents.ScreenHeader

/**
 * The state names do not match what they hold. currencyFilter holds the period code and is the
 * only value in the fetch key and the repository call. tabFilter holds the impact level and
 * impactFilter holds the currency code, and both are applied by CalendarEventList.
 */
@Composable
fun EconomicCalendarScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    // The start value "high_medium" matches the first impact option, so that chip starts out
    // selected.
    var tabFilter by rememberSaveable { mutableStateOf("high_medium") }
    var impactFilter by rememberSaveable { mutableStateOf("") }
    // Plain remember, not rememberSaveable, so an open event dialog is not restored after the
    // activity is recreated.
    var selectedEvent by remember { mutableStateOf<CalendarEvent?>(null) }
    var currencyFilter by rememberSaveable { mutableStateOf("") }
    // The key changes with the period, for example "calendar:next_week". The TTL of 30 * 60 * 1000
    // is 1,800,000 ms, which is 30 minutes.
    val calendarState = rememberFetchState(
        key = "calendar:$currencyFilter",
        valueClass = CalendarList::class.java,
        ttlMillis = 30 * 60 * 1000L,
        content = { container.calendarRepository.fetch(currencyFilter) },
    )

    Column(Modifier.fillMaxWidth()) {
        ScreenHeader(
            "Economic calendar",
            onBack = { navController.popBackStack() },
            subtitle = localize("All times in UTC"),
        )
        // The option labelled This week has the same value currencyFilter starts with, so it is
        // the default selection.
        UiComponents.renderFilterRow(
            options = listOf(
                Pair("", "This week"),
                Pair("today", "Today"),
                Pair("next_week", "Next week"),
                Pair("prev_week", "Last week"),
                Pair("month", "This month"),
            ),
            selected = currencyFilter,
            onSelect = { currencyFilter = it },
        )
        Spacer(Modifier.height(6.dp))
        UiComponents.renderFilterRow(
            options = listOf(
                Pair("high_medium", "High + Medium"),
                Pair("high", "🔴 High only"),
                Pair("all", "All"),
            ),
            selected = tabFilter,
            onSelect = { tabFilter = it },
        )
        Spacer(Modifier.height(6.dp))
        // Chips in this row write a currency code into impactFilter, which is passed to
        // CalendarEventList as currency.
        UiComponents.renderFilterRow(
            options = listOf(
                Pair("", "All"),
                Pair("USD", "USD"),
                Pair("EUR", "EUR"),
                Pair("GBP", "GBP"),
                Pair("JPY", "JPY"),
                Pair("AUD", "AUD"),
                Pair("CAD", "CAD"),
                Pair("CHF", "CHF"),
                Pair("NZD", "NZD"),
                Pair("CNY", "CNY"),
            ),
            selected = impactFilter,
            onSelect = { impactFilter = it },
        )
        UiComponents.renderLoadState(calendarState, loadingText = "Loading calendar…") {
            // While data is null the block composes nothing.
            calendarState.data?.let { calendar ->
                CalendarEventList(
                    calendar = calendar,
                    impact = tabFilter,
                    currency = impactFilter,
                    onEventClick = { selectedEvent = it },
                )
            }
        }
    }

    // The tapped event is shown in a dialog on top of the list
    selectedEvent?.let { event ->
        EventDetailSheet(event) { selectedEvent = null }
    }
}

/** Event details dialog */
@Composable
fun EventDetailSheet(event: CalendarEvent, onDismiss: () -> Unit) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val activePremium = LocalPremium.current
    val scope = rememberCoroutineScope()
    // Both states are keyed on event.id, so opening a different event resets them to null and
    // false. The same event keeps them across recompositions.
    val expanded = remember(event.id) { mutableStateOf<String?>(null) }
    val showAlert = remember(event.id) { mutableStateOf(false) }

    // onDismiss is used for outside taps and back, for the close button, and by
    // EventDetailContent. In EconomicCalendarScreen it clears selectedEvent, which removes this
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { CloseButton(onClick = onDismiss) },
        title = { EventTitle(event) },
        text = {
            EventDetailContent(event, activePremium, onDismiss, navController, showAlert, scope, expanded, container)
        },
    )
}

/** Financial news */
@Composable
fun NewsScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val activePremium = LocalPremium.current
    val scope = rememberCoroutineScope()
    // collectAsState with no initial value requires a StateFlow. The Switch therefore shows the
    // stored preference, and it flips only after setNewsNotificationsEnabled updates that flow.
    val newsNotifications by container.preferences.newsNotificationsEnabled.collectAsState()
    var newsFilter by rememberSaveable { mutableStateOf("all") }
    var sourceFilter by rememberSaveable { mutableStateOf("all") }
    // Both filters form the key, for example "news:gold:today". ttlMillis is 300,000 ms (5
    // minutes) and cacheTtlMillis is 600,000 ms (10 minutes).
    val newsState = rememberFetchState(
        key = "news:$newsFilter:$sourceFilter",
        valueClass = NewsList::class.java,
        ttlMillis = 5 * 60 * 1000L,
        cacheTtlMillis = 10 * 60 * 1000L,
        content = { container.newsRepository.fetch(newsFilter, sourceFilter) },
    )

    Column(Modifier.fillMaxWidth()) {
        ScreenHeader(
            "Market news",
            onBack = { navController.popBackStack() },
            subtitle = "Investing.com · FXStreet · Cointelegraph · CoinDesk",
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.card)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("🔔 ${localize("News notifications")}", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    localize("Notify me when important forex, gold or crypto news breaks"),
                    color = AppColors.gray,
                    fontSize = 11.sp,
                )
            }
            Switch(
                checked = newsNotifications,
                onCheckedChange = { enabled ->
                    scope.launch { container.preferences.setNewsNotificationsEnabled(enabled) }
                },
            )
        }
        // Falls back to the first tab when the selected market is not one of the tabs
        val selectedTabIndex = newsMarketTabs.indexOfFirst { it.first == newsFilter }
        // With the start value "all", indexOfFirst returns -1, so the indicator rests on the first
        // tab until one is tapped. A tap stores that tab's code in newsFilter, which changes the
        // fetch key.
        TabRow(
            selectedTabIndex = if (selectedTabIndex < 0) 0 else selectedTabIndex,
            containerColor = MaterialTheme.colorScheme.background,
        ) {
            newsMarketTabs.forEach { (code, label) ->
                Tab(selected = code == newsFilter, onClick = { newsFilter = code }, text = { Text(label) })
            }
        }
        Spacer(Modifier.height(8.dp))
        // sourceFilter is the second argument to newsRepository.fetch and the last part of the
        // fetch key.
        UiComponents.renderFilterRow(
            options = timeFilters,
            selected = sourceFilter,
            onSelect = { sourceFilter = it },
        )
        UiComponents.renderLoadState(newsState, loadingText = "Loading headlines…") {
            // NewsFeed also receives the context and the premium flag read from LocalPremium.
            newsState.data?.let { news ->
                NewsFeed(news = news, context = context, isPremium = activePremium)
            }
        }
    }
}

/**
 * The opt-in is required because FlowRow is an experimental layout API. Each map entry becomes one
 * PivotChip, and chips wrap onto new lines with 6 dp gaps.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PivotSection(title: String, pivots: Map<String, Map<String, Double?>>) {
    Spacer(Modifier.height(10.dp))
    Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(4.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        pivots.forEach { (name, levels) -> PivotChip(name, levels) }
    }
}

/** Impact color */
fun impactColor(impact: String): Color = when (impact) { "High" -> AppColors.red; "Medium" -> AppColors.orange; "Low" -> AppColors.muted.copy(alpha = .6f); else -> AppColors.gray }

/** Market tabs */
val newsMarketTabs = listOf(Pair("forex","💱 Forex"), Pair("gold","🥇 Gold"), Pair("crypto","₿ Crypto"))
/**
 * The "all" entry matches sourceFilter's start value, so Latest is selected first.
 */
val timeFilters = listOf(
    Pair("all","Latest"), Pair("today","Today"), Pair("week","This week"),
    Pair("prev_week","Last week"), Pair("month","This month"),
)
