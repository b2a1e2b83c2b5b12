/*
 * Chooses what a detail screen shows for a numeric variant. Variants 0 and 1 draw a card button
 * whose content calls this function again with variant 3 or 2, so each card holds the matching
 * section. Variant 2 shows the multi-timeframe section and every other value shows the futures
 * section, each wrapped in an unlocked-section container keyed by its own id.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.UiComponents
import com.syririx.scanner.data.model.Detail

/**
 * Variants 0 and 1 are the "Futures data" and "Multi-timeframe" cards; they hold
 * variant 3 (futures section) and variant 2 (multi-timeframe section).
 */
@Composable
internal fun DetailSectionContent(compact: Boolean, detail: Detail, variant: Int) {
    // Only 0, 1 and 2 are matched, so 3, negatives and any other value reach the else branch.
    when (variant) {
        0 -> UiComponents.renderCardButton("Futures data", Modifier.padding(horizontal = 16.dp), "futures") {
            DetailSectionContent(compact, detail, 3)
        }
        1 -> UiComponents.renderCardButton("Multi-timeframe", Modifier.padding(horizontal = 16.dp), "mtf") {
            DetailSectionContent(compact, detail, 2)
        }
        2 -> UiComponents.renderUnlockedSection(!compact, "detail_mtf") {
            MultiTimeframeSection(detail)
        }
        else -> UiComponents.renderUnlockedSection(!compact, "detail_futures") {
            FuturesSection(detail, compact)
        }
    }
}
