/*
 * Shows a coin's futures figures from d.futures as label/value rows. The rows are masked with
 * bullets whenever overrideMarket is false, even if data exists. A notice replaces them when
 * futures is null.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.promo.UiComponents.formatCompactNumber
import app.promo.UiComponents.formatCryptoPrice
import app.promo.UiComponents.renderLabelValue
import app.theme.AppColors.positive as Gain
import app.theme.AppColors.negative as Loss
import app.theme.AppColors.muted as MutedText
import com.syririx.scanner.data.model.Detail

import java.util.Locale

/** Futures figures of a coin; masked when [overrideMarket] is false. */
@Composable
fun MarketDataContent(d: Detail, overrideMarket: Boolean) {
    val f = d.futures
    Column {
        if (!overrideMarket) {
            renderLabelValue("Funding rate", "•••")
            renderLabelValue("Open interest", "•••")
            renderLabelValue("OI 24h change", "•••")
        } else if (f == null) {
            Text(
                "Not listed on Binance futures, or futures data is unavailable right now.",
                color = MutedText,
            )
        } else {
            // fundingRate is scaled by 100 and printed with four decimals. For example, 0.0001
            // becomes 0.01 and shows "0.0100%". Zero counts as a gain colour.
            val frPct = f.fundingRate * 100
            val frColor = if (frPct >= 0.0) Gain else Loss
            renderLabelValue(
                label = "Funding rate",
                value = String.format(Locale.US, "%.4f%%", frPct),
                valueColor = frColor,
            )
            renderLabelValue("Open interest", "$" + formatCompactNumber(f.openInterestUsd))
            // The row is omitted when oiChange24h is null. The %+ format always prints a sign, so
            // 2.36 shows "+2.4%" and -1.04 shows "-1.0%".
            f.oiChange24h?.let { change ->
                val pct = change.toDouble()
                val col = if (pct >= 0.0) Gain else Loss
                renderLabelValue(
                    label = "OI 24h change",
                    value = String.format(Locale.US, "%+.1f%%", pct),
                    valueColor = col,
                )
            }
            // Mark price appears only in the data branch and has no masked placeholder.
            renderLabelValue("Mark price", formatCryptoPrice(f.markPrice))
        }
    }
}
