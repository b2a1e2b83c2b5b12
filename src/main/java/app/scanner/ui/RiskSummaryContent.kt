/*
 * Renders the fields of a RiskResult, imported under the alias PositionSizing, as stacked Compose
 * text. Variant 0 shows the side, the size headline and the dollar amounts. Any other variant
 * shows the target prices, the risk/reward ratio and the profit at the take-profit. Optional
 * values skip their row entirely when null instead of showing zero.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.scanner.common.formatCryptoPrice
import app.scanner.common.formatDecimal
import app.promo.UiComponents.renderLabelValue
import app.theme.AppColors
import app.scanner.ui.RiskResult as PositionSizing
import java.util.Locale

/**
 * Variant 0 shows the position size summary; any other variant shows targets and the reward figures.
 */
class RiskSummaryContent(private val sizing: PositionSizing, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Text("${sizing.side} · ${sizing.sizeLabel}", color = AppColors.TextMuted, fontSize = 13.sp)
                Text(sizing.sizeValue, color = AppColors.Accent, fontSize = 26.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                renderLabelValue("Amount at risk", "$" + sizing.riskUsd.formatDecimal(2), AppColors.Negative)
                renderLabelValue("Stop distance", sizing.distanceLabel)
                renderLabelValue("Position value", "$" + sizing.notionalUsd.formatDecimal(2))
                // A null marginUsd omits the margin row rather than showing an empty or zero
                // amount.
                sizing.marginUsd?.let { renderLabelValue("Margin required", "$" + it.toDouble().formatDecimal(2)) }
            }
            else -> {
                // a risk/reward of at least 1 : 1.5 is shown in the positive colour
                val goodRr = 1.5
                // Each target is a pair of a label and a price, and rows appear in list order. The
                // price is converted to Double before it is formatted.
                sizing.targets.forEach { t ->
                    renderLabelValue(t.first, t.second.toDouble().formatCryptoPrice(), AppColors.Positive)
                }
                sizing.rr?.let { rr ->
                    val value = rr.toDouble()
                    // Locale.US keeps a dot as the decimal separator on every device, so an rr of
                    // 2 reads "1 : 2.00". Because the check is >=, an rr of exactly 1.5 is shown
                    // in the positive colour and 1.49 in the accent colour.
                    renderLabelValue(
                        "Your TP risk/reward",
                        "1 : %.2f".format(Locale.US, value),
                        if (value >= goodRr) AppColors.Positive else AppColors.Accent,
                    )
                }
                // A null profitAtTp leaves out the profit row.
                sizing.profitAtTp?.let { renderLabelValue("Profit at your TP", "$" + it.toDouble().formatDecimal(2), AppColors.Positive) }
            }
        }
    }
}
