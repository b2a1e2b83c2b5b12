package app.scanner.ui

import androidx.compose.runtime.Composer
import com.syririx.scanner.data.model.ScanItem

/** `detailSection(market, symbol, tf, composer, changed)` as the route table calls it. */
fun detailSection(market: String, symbol: String, tf: String, composer: Composer, changed: Int) =
    compose(composer) { detailSection(market, symbol, tf) }

/** `analysisSection(market, symbol, tf, composer, changed)` as the route table calls it. */
fun analysisSection(market: String, symbol: String, tf: String, composer: Composer, changed: Int) =
    compose(composer) { analysisSection(market, symbol, tf) }

/** `alertsSection(market, symbol, composer, changed)` as the route table calls it. */
fun alertsSection(market: String, symbol: String, composer: Composer, changed: Int) =
    compose(composer) { alertsSection(market, symbol) }

/** The scan card as ScanItemLambda's Java calls it (`ScannerScreen.ScanItemCard(item, onAction, composer, changed)`). */
object ScannerScreen {
    @JvmStatic
    fun ScanItemCard(item: ScanItem, onAction: () -> Unit, composer: Composer, changed: Int) =
        compose(composer) { app.scanner.ui.ScanItemCard(item, onAction) }
}
