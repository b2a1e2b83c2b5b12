package app.scanner.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.promo.UiComponents
import app.state.LoadState
import app.theme.AppColors
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.ScanItem
import com.syririx.scanner.data.model.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The scan as the warm-up wait sees it. */
typealias ScanState = LoadState<ScanResult>

/** Loads again past the cache. */
fun LoadState<*>.reload() = retry()

/** Prompt counters of report openings; no interstitial is shown, so there is nothing to count towards. */
object NotifyPrefs {
    fun recordReportOpened(activity: Activity, premium: Boolean) {
    }
}

/**
 * The create-alert confirm: sends the form through [CreateAlertTask]. The task's five inputs fill the alert body in
 * order (market, symbol, type, timeframe, threshold), so the form's market, symbol, type and timeframe go in that order.
 */
class AlertSheetAction(
    private val scope: CoroutineScope,
    private val submitting: MutableState<Boolean>,
    private val market: MutableState<String?>,
    private val alertContext: AlertContext,
    private val context: Context,
    private val onCreated: () -> Any?,
    private val onDismiss: () -> Any?,
    private val navController: NavController,
    private val typeId: MutableState<String?>,
    private val symbol: MutableState<String?>,
    private val timeframe: MutableState<String?>,
    private val error: MutableState<String?>,
    private val threshold: MutableState<String>,
) : () -> Any? {
    override fun invoke(): Any? {
        submitting.value = true
        error.value = null
        return scope.launch(Dispatchers.Main) {
            CreateAlertTask(alertContext, context, { onCreated() }, { onDismiss() }, navController,
                market, symbol, typeId, timeframe, threshold, error, submitting)()
        }
    }
}

/** Turns one activity-alert source on or off ([id], a key of DataStores.alertKinds); LaunchAction variant 0. */
class LaunchCoroutine(private val alertContext: AlertContext, private val id: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = {
        val sources = alertContext.sync.alertSources.value
        alertContext.sync.setAlertSources(if (id in sources) sources - id else sources + id)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, completion)
}

/** [clearEntry] as LaunchAction's other variant starts it: stores [id] as the activity-alert side. */
class ClearEntryCoroutine(private val alertContext: AlertContext, private val id: String, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = { clearEntry(alertContext, id) }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, completion)
}

/** Elite activity alerts on or off for the account; clears [busy] when the server has answered. */
suspend fun setActivityAlerts(repository: AlertContext, enabled: Boolean, context: Context, busy: MutableState<Boolean>) {
    try {
        repository.setNotifyActivity(context, enabled)
    } catch (e: Exception) {
        UiComponents.showToast(context, e.message ?: "Failed")
    } finally {
        busy.value = false
    }
}

/** The list key of a scan row: market and symbol. */
fun alertKey(item: Any?): Any = (item as ScanItem).market + ":" + item.symbol

/** A scan row of the list; free viewers see the score of a locked row only after upgrading. */
@Composable
fun AlertListItem(item: Any?, navController: NavController, selected: MutableState<Boolean>, showPaywall: Boolean) {
    val scanItem = item as ScanItem
    ScanItemCard(scanItem) {
        navController.navigate("detail/" + scanItem.market + "/" + Uri.encode(scanItem.symbol) + "?tf=" + scanItem.tf.ifEmpty { "1h" })
    }
    HorizontalDivider()
}

/** "N more results with Premium", opening the paywall. */
@Composable
fun LockedResultsNotice(result: ScanResult, host: MutableState<Boolean>) {
    val navController = app.core.LocalNavController.current
    Column(Modifier.clickable { navController.navigate("paywall?source=" + Uri.encode("scanner_locked")) }.padding(16.dp)) {
        Text("🔒 ${result.locked} more results with Premium", color = AppColors.premium, fontWeight = FontWeight.SemiBold)
        Text("${result.total} instruments scanned", color = AppColors.muted, fontSize = 12.sp)
    }
}

/** The instrument picker's load through its [SearchQueryLoader] (the loader reads the category state). */
@Composable
fun UiComponents.rememberFetchState(key: String, clazz: Class<InstrumentList>, ttlMs: Long, fetcher: SearchQueryLoader): LoadState<InstrumentList> =
    rememberFetchState(key, clazz, ttlMs, fetcher = { fetcher.invoke() as InstrumentList })

/** The instrument picker's title. */
val pickerTitle: @Composable () -> Unit = { Text("Choose instrument") }

/**
 * The picker's body: category tabs, a search field and the category's instruments (LazyItemContent case 0). A pick
 * hands on (market, symbol); free users picking a non-free instrument open the paywall.
 */
fun PickerListContent(
    state: LoadState<InstrumentList>,
    category: MutableState<String>,
    query: MutableState<String>,
    onPick: (String, String) -> Unit,
    isDark: Boolean,
): @Composable () -> Unit = {
    val navController = app.core.LocalNavController.current
    val isPremium = app.core.LocalIsPremium.current
    val selection = remember { mutableStateOf(category.value) }
    Column {
        UiComponents.renderChipRow(categories, category.value, onSelect = { category.value = it; selection.value = it })
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("Search") }, singleLine = true)
        UiComponents.renderLoadState(state) { list ->
            val needle = query.value.trim()
            val items = list.items.filter {
                needle.isEmpty() || it.symbol.contains(needle, true) || it.display.contains(needle, true) || it.name.contains(needle, true)
            }
            val onSelect = { instrument: Instrument, market: Any? ->
                if (!isPremium && !instrument.free) navController.navigate("paywall?source=" + Uri.encode("instrument_picker"))
                else onPick(market as String, instrument.symbol)
            }
            val row = LazyItemContent(items, onSelect, selection, isPremium, 0)
            LazyColumn(Modifier.heightIn(max = 360.dp)) {
                items(items.size) { index -> row.invoke(this, index) }
            }
        }
    }
}
