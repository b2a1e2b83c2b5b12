/*
 * Builds the Compose pieces of the market screens: the economic calendar, the news feed, pivot
 * chips and the event dialog's parts. Calendar data flows one way. Events are filtered by impact
 * and currency, grouped by UTC day, and emitted as a header item followed by tappable rows whose
 * taps go back to the caller. Both lazy lists end with the data's source note when it has one. The
 * event body only forwards its arguments to CalendarEventContent, reordered to that function's
 * parameter order.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.background.Localizer.localize
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.NewsList
import kotlinx.coroutines.CoroutineScope

/** The calendar's events that pass the [impact] and [currency] filters, under a header per UTC day. */
@Composable
fun CalendarEventList(calendar: CalendarList, impact: String, currency: String, onEventClick: (CalendarEvent) -> Unit) {
    // "high" keeps only High events and "high_medium" keeps High or Medium. Any other impact value
    // keeps every event; for example, "all" passes a Low event.
    val events = calendar.events.filter { event ->
        val impactOk = when (impact) {
            "high" -> event.impact == "High"
            "high_medium" -> event.impact == "High" || event.impact == "Medium"
            else -> true
        }
        // An empty currency means any currency; otherwise the match is exact and case-sensitive,
        // so "usd" never matches "USD".
        impactOk && (currency.isEmpty() || event.currency == currency)
    }
    // Days are keyed by the UTC-formatted label, so an event at 23:30 local time may land under
    // the next day. groupBy keeps the order in which labels first appear in calendar.events.
    val days = events.groupBy { UiComponents.formatUtcDate("EEEE d MMMM", it.time) }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each day contributes one header item and then its rows. When no event passes the
        // filters, the list holds at most the source note.
        days.forEach { (day, dayEvents) ->
            item { Text(day, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp)) }
            dayEvents.forEach { event ->
                item { CalendarEventRow(event) { onEventClick(event) } }
            }
        }
        if (calendar.sourceNote.isNotEmpty()) {
            item { Text(calendar.sourceNote, color = AppColors.muted, fontSize = 11.sp) }
        }
    }
}

/** One event of the calendar: time, currency in its impact colour, and title; a tap calls [onClick]. */
@Composable
fun CalendarEventRow(event: CalendarEvent, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.card)
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The time is shown in UTC, matching the day headers above.
        Text(UiComponents.formatUtcDate("HH:mm", event.time), color = AppColors.muted, fontSize = 12.sp)
        // The spaces separate the currency from the time and the title; impactColor picks the
        // colour from the event's impact string.
        Text("  ${event.currency}  ", color = impactColor(event.impact), fontWeight = FontWeight.SemiBold)
        // weight(1f) gives the title the width left after the time and currency.
        Text(event.title, modifier = Modifier.weight(1f))
    }
}

/** The dialog's close action. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(localize("Close")) }
}

/** The dialog's title: the event's currency and name. */
@Composable
fun EventTitle(event: CalendarEvent) {
    Text("${event.currency} · ${event.title}", fontWeight = FontWeight.SemiBold)
}

/** The event sheet's body: CalendarEventContent (impact, time, forecast, scenarios and the AI analysis). */
@Composable
fun EventDetailContent(
    event: CalendarEvent,
    isPremium: Boolean,
    onDismiss: () -> Unit,
    navController: NavController,
    analysisLoading: MutableState<Boolean>,
    scope: CoroutineScope,
    analysisText: MutableState<String?>,
    container: AlertContext,
) = CalendarEventContent(event, isPremium, onDismiss, navController, scope, analysisLoading, analysisText, container)

/** The news headlines as rows (NewsAndExchangeItem kind 0) and the source note. */
@Composable
fun NewsFeed(news: NewsList, context: Context, isPremium: Boolean) {
    // The row renderer is built once for all items. Each lazy item then calls it with its own
    // scope and index.
    val row = NewsAndExchangeItem(news.items, context, 0)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(news.items.size) { index -> row(this, index) }
        if (news.sourceNote.isNotEmpty()) {
            item { Text(news.sourceNote, color = AppColors.muted, fontSize = 11.sp) }
        }
    }
}

/** One pivot set: its name and each level with its value. */
@Composable
fun PivotChip(name: String, levels: Map<String, Double?>) {
    Column(Modifier.clip(RoundedCornerShape(10.dp)).background(AppColors.card).padding(8.dp)) {
        Text(name, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        // A level with a null value shows "—" instead of a price.
        levels.forEach { (level, value) ->
            Text("$level ${value?.let { UiComponents.formatPrice(it) } ?: "—"}", fontSize = 11.sp, color = AppColors.muted)
        }
    }
}
