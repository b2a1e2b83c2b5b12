package app.promo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.background.Localizer
import com.syririx.scanner.data.model.AlertEvent
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.FreeAccess
import com.syririx.scanner.data.model.PairNews
import components.DropdownField
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The report blocks' taps, by [kind]: 0 "country not in the list" (picks "" and closes the picker), 3 opens a news
 * link, 5 opens an alert event's instrument, 13 selects a calendar event, 19 opens the free-access link.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { (first as (String) -> Any?)(""); (second as MutableState<Any?>).value = false }
            3 -> openLink(second as Context, (first as PairNews).link)
            5 -> (second as AlertEvent).let { (first as NavController).navigate("detail/" + it.market + "/" + Uri.encode(it.symbol)) }
            13 -> (second as MutableState<Any?>).value = first as CalendarEvent
            else -> openLink(first as Context, (second as FreeAccess).url)
        }
    }

    private fun openLink(context: Context, url: String) {
        if (url.isBlank()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The report cards' paywall taps: 3 unlocks a pair report's section, 29 opens the deep analysis of the trial. */
class NavAction(private val navController: NavController, private val code: Int) : () -> Unit {
    override fun invoke() =
        if (code == 29) navController.navigate("gold_deep") else navController.navigate("paywall?source=" + Uri.encode("pair_report"))
}

/** The help button of [topic] ([tint] is the button's background; the help text comes from the topics table). */
@Composable
fun HelpButton(topic: String, tint: Color) = UiComponents.renderInfoKey(topic)

/** A labelled drop-down of [options]. */
@Composable
fun ExchangeDropdown(label: String, value: String, options: List<String>, onSelect: (String) -> Unit, modifier: Modifier) =
    Column(modifier) { DropdownField(label, value, options, onSelect) }

/** [millis] formatted with [pattern] in the device's time zone and locale. */
fun validateDateFormat(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/** A screen composable ([ScreenComposables] kinds 0 to 18) drawn in a column or list item [scope]. */
@Composable
operator fun ScreenComposables.invoke(scope: Any?) {
    invoke(scope, androidx.compose.runtime.currentComposer, 0)
}

/** The bullish score gauge: [score] of 100 with its [label]; [size] 0 takes the gauge's own size. */
@Composable
fun renderMetricTile(score: Int, label: String, size: Float) = UiComponents.ScoreGauge(score, label, size.dp)
