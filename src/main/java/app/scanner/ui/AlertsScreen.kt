/*
 * Shows the alerts screen and its create-alert dialog. alertsSection loads an AlertsPage through
 * UiComponents.rememberCached and draws either the empty content or the list. A non-null formLabel
 * opens CreateAlertDialog, which keeps its own field state and opens InstrumentPicker while
 * showPicker is set. The picker writes the chosen market back into the MutableState that
 * alertsSection owns. Creating an alert clears formLabel and calls state.retry to reload;
 * cancelling only clears formLabel.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import P.q_2
import app.alert.AlertContext
import app.scanner.core.App
import kotlinx.coroutines.launch
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.network.apiCall
import app.promo.AlertsListLambda
import app.promo.StateHolder
import app.promo.UiComponents
import com.syririx.scanner.data.model.AlertsPage

/**
 * Alerts (route "alerts?market={market}&symbol={symbol}"): the user's alert rules and the recent alert events, with "+"
 * to create one; a given symbol opens the create form on it. At the plan's limit "+" opens the paywall.
 */
@Composable
fun alertsSection(market: String, symbol: String) {
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val navController = LocalNavController.current
    val isPremium = LocalIsPremium.current
    val scope = rememberCoroutineScope()
    val state = UiComponents.rememberCached("alerts", AlertsPage::class.java, 30_000L) { apiCall { container.api.alerts() } }
    // The create form is open while the instrument label is not null (blank: no instrument chosen yet).
    val formLabel = remember(symbol) { mutableStateOf(if (symbol.isBlank()) null else symbol) }
    // Keyed on the route's market, so a new market argument resets it. It is handed to the dialog
    // as a MutableState, so a market picked there stays for later openings.
    val formMarket = remember(market) { mutableStateOf<String?>(market) }
    val loadingMore = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(false) }
    val reload: () -> Unit = state.retry
    Column(Modifier.fillMaxSize()) {
        UiComponents.renderScreenHeader("Alerts", { navController.popBackStack() }) {
            TextButton(onClick = {
                val page = state.data
                if (page != null && page.alerts.size >= page.limit) {
                    navController.navigate("paywall?source=" + Uri.encode("alerts_limit"))
                } else {
                    // An empty label still counts as open, because only null closes the form. The
                    // dialog then starts with the picker shown.
                    formLabel.value = ""
                }
            }) { Text("＋") }
        }
        UiComponents.renderLoadState(state) { page ->
            if (page.alerts.isEmpty() && page.events.isEmpty()) {
                ActionLabelContent(formLabel, 1)(null)
            } else {
                // Loading more launches loadResponse in this screen's scope with the same state.
                // That scope ends when alertsSection leaves composition.
                val content = AlertsListLambda(page, loadingMore, StateHolder { scope.launch { loadResponse(App(container), state) } }, context,
                    selected, navController, scope, container, reload)
                LazyColumn { content(this) }
            }
            if (formLabel.value != null) {
                // The dialog is drawn only inside renderLoadState's content, so it needs a loaded
                // page. Because the null check comes first, the !! cannot fail here.
                CreateAlertDialog(page, formMarket, formLabel.value!!, isPremium, { formLabel.value = null; reload() }, { formLabel.value = null })
            }
        }
    }
}

/** The create-alert dialog: AlertFormContent with the instrument picker, confirmed by AlertSheetLambda. */
@Composable
private fun CreateAlertDialog(page: AlertsPage, market: androidx.compose.runtime.MutableState<String?>, label: String, isPremium: Boolean, onCreated: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    // These remember calls have no keys, so they read label, page and isPremium only the first
    // time the dialog is composed.
    val symbol = remember { mutableStateOf(label) }
    val showPicker = remember { mutableStateOf(label.isBlank()) }
    // Picks the first type the user may use. Premium types count only for premium users, and if
    // none qualifies the id is "".
    val typeId = remember { mutableStateOf(page.types.firstOrNull { !it.premium || isPremium }?.id ?: "") }
    val threshold = remember { mutableStateOf("") }
    val timeframe = remember { mutableStateOf("1h") }
    val error = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val assetKind = remember { mutableStateOf("") }
    // This runs on every composition, so assetKind always matches the shared market state.
    assetKind.value = market.value.orEmpty()
    // The instrument button's label (ActionLabelContent kind 0 words it the same way).
    val condition = remember { mutableStateOf("") }
    condition.value = if (symbol.value.isBlank()) "Choose instrument" else symbol.value + "  ·  change"
    // This is null when typeId is "" or names no type in page.types.
    val selectedType = page.types.firstOrNull { it.id == typeId.value }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("New alert") },
        text = {
            AlertFormContent(page.types, selectedType, isPremium, navController, showPicker, condition, typeId, threshold, timeframe, assetKind, error)
        },
        confirmButton = {
            val sheet = AlertSheetLambda(selectedType, scope, container, context, callback(onCreated), callback(onDismiss), navController,
                submitting, symbol, threshold, market, typeId, timeframe, error)
            sheet.invoke(q_2(currentComposer), 0)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
    if (showPicker.value) {
        // Dismissing the picker only hides it. Choosing an instrument sets market and symbol and
        // then hides it.
        InstrumentPicker(market.value.orEmpty(), { showPicker.value = false }) { m, s ->
            market.value = m
            symbol.value = s
            showPicker.value = false
        }
    }
}

/**
 * Wraps a () -> Unit as a () -> Any? that returns block's Unit, the type AlertSheetLambda takes.
 */
private fun callback(block: () -> Unit) = object : () -> Any? {
    override fun invoke(): Any? = block()
}
