/*
 * Values the holdings kept in local storage at the market's latest quotes and lets the user add,
 * edit or delete them. The screen collects holdings as a flow, refetches the overview quotes each
 * time they change, and builds (holding, price, worth) triples that are summed into a total value
 * and cost. PortfolioContent draws these inside a Scaffold whose add button runs
 * HoldingClickHandler. The item classes above adapt PriceChangeContent and HoldingRowContent to
 * lambdas that take an untyped composer. showForm opens an empty HoldingForm, a non-null selected
 * opens it for that holding, and each closes by resetting its own state.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.alert.AlertContext
import app.background.PendingAction
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.network.apiCall
import app.promo.UiComponents.formatDecimal
import com.syririx.scanner.data.local.Holding
import kotlinx.coroutines.launch

/** The portfolio's total card as a list item: [PriceChangeContent] with the total value, the P&L and the cost. */
class PortfolioSummaryItem(private val value: Double, private val pnl: Double, private val cost: Double, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * The composer arrives as Any? and is cast before composing. The scope is passed on untouched.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (composer as P.q_2).compose { PriceChangeContent(value, pnl, cost, kind)(scope) }
}

/** A holding row as a list item: [HoldingRowContent]'s row [index]. */
class HoldingRowItem(private val holdings: ArrayList<Any?>, private val selected: MutableState<Any?>, private val totalValue: Double) :
    (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = (composer as P.q_2).compose {
        // The casts are unchecked, so they rely on PortfolioScreen filling holdings only with
        // Triple rows and selected with a Holding or null.
        val row = HoldingRowContent(holdings as ArrayList<Triple<Holding, Double?, Double?>>, selected as MutableState<Holding?>, totalValue)
        // The row for this index is drawn inside the lazy item's scope.
        with(row) { (scope as LazyItemScope).invoke(index as Int) }
    }
}

/** Holding rows' keys: the result mapper's kind 11 (the holding's id). */
typealias HoldingKeySelector = ResultMapper

/** The key of item index: the selector applied to that element. */
typealias ItemKeyAdapter = app.runtime.KeyAtIndex

/** The free plan's portfolio: this many holdings. */
const val FREE_HOLDINGS = 5

/**
 * The portfolio tracker: the holdings stored on this phone valued at the market's last prices (total value, P&L,
 * allocation); + adds a holding (a free user's sixth opens the paywall), a tap on a row edits or deletes it.
 */
@Composable
fun PortfolioScreen() {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val isPremium = LocalIsPremium.current
    val scope = rememberCoroutineScope()
    val stored by container.localStore.getHoldings().collectAsState()
    val prices = remember { mutableStateOf<Map<String, Double>>(emptyMap()) }
    // Keyed on stored, so each change to the holdings refetches the quotes. runCatching swallows a
    // failed fetch and keeps the previous prices.
    LaunchedEffect(stored) {
        // Prices are keyed by each quote's symbol, and a repeated symbol keeps the last quote's
        // price.
        runCatching { apiCall { container.api.overview() } }.onSuccess { o -> prices.value = o.quotes.associate { it.symbol to it.price } }
    }
    // The state is reassigned on every composition, so the add handler always reads the current
    // holdings list.
    val holdingsState: MutableState<Any?> = remember { mutableStateOf(stored) }
    holdingsState.value = stored
    val selected: MutableState<Any?> = remember { mutableStateOf(null) }
    val showForm: MutableState<Any?> = remember { mutableStateOf(false) }

    val rows = ArrayList<Any?>()
    var value = 0.0
    var cost = 0.0
    stored.forEach { h ->
        val price = prices.value[h.symbol.uppercase().removeSuffix("USDT") + "USDT"]
        val worth = price?.let { it * h.quantity }
        rows += Triple(h, price, worth)
        // Only priced holdings enter the totals, so value and cost cover the same coins. For
        // example, 2 BTC bought at 30000 and priced at 40000 give a value of 80000, a cost of
        // 60000 and a P&L of 20000.
        if (worth != null) {
            value += worth
            cost += h.quantity * h.avgPrice
        }
    }
    // The handler is built from state holders, so when tapped it reads the holdings and the
    // premium flag current at that moment.
    val onAdd = HoldingClickHandler(holdingsState, showForm, context, nav, isPremium)
    Scaffold(floatingActionButton = {
        FloatingActionButton(onClick = { onAdd() }) { Icon(Icons.Filled.Add, contentDescription = "Add holding") }
    }) { padding ->
        PortfolioContent(nav, value, value - cost, cost, rows, holdingsState, selected).invoke(padding, P.q_2(currentComposer), 0)
    }

    // The add form is checked first, so it wins if both dialogs' states are set.
    val picked = selected.value as Holding?
    if (showForm.value == true) {
        // The save is launched and the dialog closes at once, without waiting for the store.
        HoldingForm(null, { showForm.value = false }) { h -> scope.launch { container.localStore.saveHolding(h) }; showForm.value = false }
    } else if (picked != null) {
        // Delete runs HoldingDeleteSuspend with the holding's id as the coroutine's body and
        // clears the selection straight away.
        HoldingForm(picked, { selected.value = null }, { scope.launch(block = HoldingDeleteSuspend(container, picked.id)); selected.value = null }) { h ->
            scope.launch { container.localStore.saveHolding(h) }
            selected.value = null
        }
    }
}

/** The add/edit dialog of a holding: coin, quantity and average buy price; saving hands the holding to [onSave]. */
@Composable
fun HoldingForm(holding: Holding?, onDismiss: () -> Unit, onDelete: (() -> Unit)? = null, onSave: (Holding) -> Unit) {
    // These remembers have no keys, so the fields are seeded from holding only when the dialog
    // first enters composition.
    val symbol = remember { mutableStateOf(holding?.symbol ?: "") }
    // The stored number is formatted, its commas are removed and trailing zeros and then a
    // trailing dot are trimmed. A formatted "1,250.50000000" thus becomes "1250.5", and
    // "2.00000000" becomes "2".
    val quantity = remember { mutableStateOf(holding?.quantity?.let { formatDecimal(it, 8).replace(",", "").trimEnd('0').trimEnd('.') } ?: "") }
    val price = remember { mutableStateOf(holding?.avgPrice?.let { formatDecimal(it, 8).replace(",", "").trimEnd('0').trimEnd('.') } ?: "") }
    // Save is enabled whenever the coin is non-blank and passes PendingAction the quantity and
    // price as parsed in this composition. When onDelete is given, the dismiss slot shows Delete
    // in place of Cancel, and closing without saving is left to onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (holding == null) "Add holding" else "Edit holding") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(symbol.value, { symbol.value = it }, label = { Text("Coin (e.g. BTC)") }, singleLine = true)
                OutlinedTextField(
                    quantity.value, { quantity.value = it }, label = { Text("Quantity") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                OutlinedTextField(
                    price.value, { price.value = it }, label = { Text("Average buy price") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = PendingAction(onSave, holding, parseDecimal(quantity.value), parseDecimal(price.value), symbol, 2),
                enabled = symbol.value.isNotBlank(),
            ) { Text("Save") }
        },
        dismissButton = {
            if (onDelete != null) TextButton(onClick = onDelete) { Text("Delete") } else TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    )
}
