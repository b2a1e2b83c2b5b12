/*
 * Draws parts of the alerts screen in Compose: the rule list with toggle and delete, the recently
 * fired events, the load-more row, the empty prompt and the plan footer, plus a zone-band helper
 * for the candle chart. Rule and event rows navigate to a detail route built from the market, the
 * encoded symbol and a timeframe. Toggle and delete launch ToggleAlertAction or DeleteAlertAction
 * on the caller's coroutine scope and hand them the reload callback, so the rows change only when
 * the caller supplies new data.
 */
package app.promo

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.scanner.ui.DeleteAlertAction
import app.scanner.ui.ToggleAlertAction
import app.theme.AppColors
import com.syririx.scanner.data.model.AlertEvent
import com.syririx.scanner.data.model.AlertRule
import com.syririx.scanner.data.model.AlertsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Which layers the candle chart draws. */
data class ChartOptions(
    val showVolume: Boolean,
    val showZones: Boolean,
    val showFibonacci: Boolean,
    val showPivots: Boolean,
    val showOverlays: Boolean,
)

/** A support or resistance zone: a band from [low] to [high] across [width] with a line at [price]. */
fun DrawScope.drawZoneBars(low: Double, high: Double, price: Double, toY: (Double) -> Float, width: Float, color: Color) {
    /**
     * Taking max and min makes the order of low and high irrelevant. With toY(high)=40 and
     * toY(low)=100, the band starts at y 40 and is 60 tall.
     */
    val top = toY(maxOf(low, high))
    val bottom = toY(minOf(low, high))
    /**
     * The height is at least 1px, so a zone where low equals high, or a toY that reverses the
     * order, still draws a visible sliver instead of a zero or negative size.
     */
    drawRect(color.copy(alpha = 0.12f), Offset(0f, top), Size(width, maxOf(1f, bottom - top)))
    val y = toY(price)
    /**
     * The 1px price line is drawn after the band, so it sits on top of the fill.
     */
    drawLine(color.copy(alpha = 0.8f), Offset(0f, y), Offset(width, y), strokeWidth = 1f)
}

/** Text styles of the feeds. */
object AppStyles {
    val caption = TextStyle(fontSize = 12.sp)
}

/** The alerts screen's load-more state: [loadMore] checks the alerts and fetches the page again. */
class StateHolder(val loadMore: () -> Unit)

/** "Load more" row. */
@Composable
fun NextPageSentinel(state: StateHolder, context: Context) {
    /**
     * Tapping anywhere across the full row width calls loadMore.
     */
    Text(
        "Load more",
        color = AppColors.accent,
        modifier = Modifier.fillMaxWidth().clickable { state.loadMore() }.padding(14.dp),
    )
}

/** No alerts yet: the prompt with the create button (ActionLabelContent kind 1 shows the same text). */
@Composable
fun EmptyState(selected: MutableState<*>) {
    UiComponents.renderMessageBlock(
        "No alerts yet",
        "Get notified about price levels, RSI, breakouts, unusual volume and trend changes — on crypto, forex, gold and indices.",
    )
}

/** The user's alert rules, each with its on/off switch and a delete button; a change reloads the page through [onChange]. */
@Composable
fun EntriesFeed(alerts: List<AlertRule>, nav: NavController, scope: CoroutineScope, alertContext: AlertContext, context: Context, onChange: Any?) {
    // onChange must be a () -> Unit; anything else makes this cast throw when the feed is
    // composed.
    val reload = onChange as () -> Unit
    Column(Modifier.padding(horizontal = 16.dp)) {
        alerts.forEach { rule ->
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f).clickable {
                    // For market "crypto", symbol "BTC/USDT" and an empty timeframe, the route is
                    // "detail/crypto/BTC%2FUSDT?tf=1h". The encoding stops the slash from
                    // splitting the path.
                    nav.navigate("detail/" + rule.market + "/" + Uri.encode(rule.symbol) + "?tf=" + rule.timeframe.ifEmpty { "1h" })
                }) {
                    // The trim drops the leading space when a rule has no emoji.
                    Text((rule.emoji + " " + rule.description).trim(), fontWeight = FontWeight.SemiBold)
                    if (rule.pausedPremium) Text("Paused: Premium alert type", color = AppColors.premium, fontSize = 12.sp)
                }
                // The checked state comes only from rule.enabled, so the switch moves only when
                // the alerts passed in change.
                Switch(checked = rule.enabled, onCheckedChange = { on ->
                    scope.launch { ToggleAlertAction(reload, alertContext, rule, on, context)() }
                })
                // Deletes at once, with no confirmation step.
                IconButton(onClick = { scope.launch { DeleteAlertAction(reload, alertContext, rule)() } }) {
                    Icon(Icons.Filled.Delete, contentDescription = "Delete")
                }
            }
            HorizontalDivider()
        }
    }
}

/** The alerts that fired lately, newest first; a tap opens the instrument. */
@Composable
fun IntelligenceEventFeed(events: List<AlertEvent>, scope: CoroutineScope, alertContext: AlertContext, onChange: Any?, page: AlertsPage, nav: NavController) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Recent alerts", fontWeight = FontWeight.SemiBold)
        // Events are drawn in the order given, and each tap opens the detail route with tf=1h.
        events.forEach { e ->
            Column(Modifier.fillMaxWidth().clickable { nav.navigate("detail/" + e.market + "/" + Uri.encode(e.symbol) + "?tf=1h") }) {
                Text(e.title)
                Text(e.body + " · " + UiComponents.timeAgo(e.createdAt), color = AppColors.muted, fontSize = 12.sp)
            }
        }
    }
}

/** How often the alerts are checked and how many the plan allows. */
@Composable
fun BackfillStatusFooter(page: AlertsPage) {
    // The weekly part appears only when weeklyLimit is above zero. With createdThisWeek 2 and
    // weeklyLimit 5 it adds " · 2/5 new this week".
    val weekly = if (page.weeklyLimit > 0) " · ${page.createdThisWeek}/${page.weeklyLimit} new this week" else ""
    Text(
        "Checked about every ${page.intervalMinutes} min · ${page.alerts.size}/${page.limit} alerts on the ${page.plan} plan$weekly",
        style = AppStyles.caption.copy(color = AppColors.neutral),
        modifier = Modifier.padding(14.dp),
    )
}
