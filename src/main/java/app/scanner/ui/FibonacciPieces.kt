package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.Detail

/**
 * The levels tab's symbol picker: the instrument picker, which hands on (market, symbol), as (symbol, label); the
 * label is the symbol, as the detail screen sends it.
 */
@Composable
fun symbolPickerDialog(current: String, onDismiss: () -> Unit, onPick: (String, String) -> Unit) =
    InstrumentPicker("", onDismiss) { _, symbol -> onPick(symbol, symbol) }

/** The timeframes the levels tab reads an instrument's levels on. */
val detailOptions = listOf("15m" to "15M", "1h" to "1H", "4h" to "4H", "1d" to "1D")

/**
 * The levels tab's body for [detail] of [symbol] ([label]) on timeframe [section]: the support/resistance check
 * with the nearest zones, the automatic Fibonacci swing and the pivot levels.
 */
@Composable
fun detailLevelsContent(detail: Detail, symbol: String, label: String, section: String, nav: NavController) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        UiComponents.SectionCard("Support & resistance · $label ${section.uppercase()}", tag = "levels") {
            if (detail.srCheck.text.isNotEmpty()) Text(detail.srCheck.text, color = AppColors.textSecondary, fontSize = 13.sp)
            detail.zones.resistances.forEachIndexed { i, z ->
                UiComponents.renderLabelValue("R${i + 1}", UiComponents.formatMarketPrice(symbol, z.price, symbol), AppColors.resistance)
            }
            detail.zones.supports.forEachIndexed { i, z ->
                UiComponents.renderLabelValue("S${i + 1}", UiComponents.formatMarketPrice(symbol, z.price, symbol), AppColors.support)
            }
        }
    }
    detail.fibonacci?.let { FibonacciSectionLambda(it, symbol, symbol, 0)() }
    detail.pivots?.let { Column(Modifier.padding(horizontal = 16.dp)) { PivotSection("Pivots", it) } }
}
