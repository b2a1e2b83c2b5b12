/*
 * Renders one report as a centered, padded column: a market line with the plan price, a score
 * gauge, the colored verdict headline, the confidence percentage and a bulleted list of reasons.
 * The ColumnScope passed to invoke is not used, because the card lays out its own Column.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.GoldReport

class GoldReportCard(
    private val isBitcoin: Boolean,
    private val report: GoldReport,
    private val color: Color,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The prefix depends only on isBitcoin and is joined directly to report.plan.priceFmt.
            val market = if (isBitcoin) "\u20bf BTC/USDT \u00b7 " else "\ud83e\udd47 XAU/USD \u00b7 "
            Text(market + report.plan.priceFmt, color = AppColors.TextSecondary)
            Spacer(Modifier.height(6.dp))
            val verdictLabel = report.verdictLabel
            // If score or confidence is fractional, toInt truncates it, so 72.9 shows as 72. The
            // fallback text replaces a blank label only in the gauge, while the headline below
            // localizes the raw label even when it is blank.
            UiComponents.ScoreGauge(
                report.score.toInt(),
                Localizer.localize(if (verdictLabel.isBlank()) "Neutral / range" else verdictLabel),
                0.dp,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                Localizer.localize(report.verdictLabel),
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                Localizer.localize("Confidence") + " " + report.confidence.toInt() + "%",
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth()) {
                // There is one row per reason, in list order, and an empty list leaves an empty
                // full-width column.
                for (reason in report.reasons) {
                    Row(Modifier.padding(vertical = 3.dp)) {
                        Text("\u2022  ", color = color)
                        Text(reason, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}
