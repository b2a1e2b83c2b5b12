/*
 * Shows a dialog for choosing an instrument, with the list fetched per category and cached for one
 * hour under a key built from the category. The category and search query are state held by the
 * dialog and handed to both the loader and the list content, so switching category changes the
 * cache key.
 */
package app.scanner.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.background.DismissContent
import app.background.PanelStates
import app.promo.UiComponents
import com.syririx.scanner.data.model.InstrumentList
import app.alert.AlertContext

/**
 * Pairs each category key used in fetch keys with its display label.
 */
val categories = listOf(
    "crypto" to "Crypto",
    "forex" to "Forex",
    "commodities" to "Gold & Oil",
    "indices" to "Indices",
    "stocks" to "Stocks"
)

/** Dialog for picking an instrument from one of the [categories]. */
@Composable
fun InstrumentPicker(current: String, onDismiss: () -> Unit, onPick: (String, String) -> Unit) {
    val container = AlertContext.from(LocalContext.current)
    val isDark = androidx.compose.foundation.isSystemInDarkTheme()
    // Remembered, so only the first current value seeds it; a blank value starts on crypto.
    val category = remember { mutableStateOf(if (current.isBlank()) "crypto" else current) }
    val query = remember { mutableStateOf("") }
    // For example, the forex category gives the key instruments:forex.
    val key = "instruments:${category.value}"
    val fetcher = remember(container) { SearchQueryLoader(category, container) }
    // 3 600 000 ms = one hour
    val state = UiComponents.rememberFetchState(key, InstrumentList::class.java, 3_600_000L, fetcher = fetcher)

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = DismissContent(onDismiss, 4),
        title = pickerTitle,
        text = PickerListContent(state, category, query, onPick, isDark)
    )
}
