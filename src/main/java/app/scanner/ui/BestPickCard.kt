/*
 * Renders one BestPick as a Compose card: a header row with the rank, market icon and name,
 * 24-hour change, a side label and a score badge, then entry, stop-loss and two target lines, and
 * finally the pick's reasons. The class holds only immutable inputs, which invoke reads on each
 * composition, so showing a different pick means composing a new instance.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.BestPick
import app.promo.UiComponents
import app.theme.AppColors

/**
 * Draws one ranked pick. isBuy only switches the side label between BUY and SELL and its colour;
 * the figures come from pick as already formatted strings.
 */
class BestPickCard(
    val pick: BestPick,
    val rank: Int,
    val isBuy: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("#$rank", color = AppColors.accent, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(10.dp))
                // Weight 1f lets the name column take all the width left over after the rank and
                // the two labels, which pushes the labels to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text("${UiComponents.marketIcon(pick.market)} ${pick.display}", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    UiComponents.renderChangeText(pick.change24h)
                }
                UiComponents.renderPlanLabel(if (isBuy) "BUY" else "SELL", if (isBuy) AppColors.positive else AppColors.negative, Modifier, true)
                Spacer(Modifier.width(6.dp))
                // toInt truncates toward zero, so a score of 87.9 shows as 87.
                UiComponents.renderPlanLabel(pick.score.toInt().toString(), AppColors.accent)
            }
            Spacer(Modifier.height(8.dp))
            UiComponents.renderLabelValue("Entry", pick.entryFmt)
            UiComponents.renderLabelValue("Stop loss", pick.slFmt, AppColors.negative)
            // The R multiples in these two labels are fixed text; the values beside them arrive
            // already formatted in pick and are not derived from entry or stop loss here.
            UiComponents.renderLabelValue("Target 1 · 1.5R", pick.tp1Fmt, AppColors.positive)
            UiComponents.renderLabelValue("Target 2 · 3R", pick.tp2Fmt, AppColors.positive)
            Spacer(Modifier.height(4.dp))
            // An empty reasons list joins to an empty string, so a blank muted line still takes up
            // space under the levels.
            Text(pick.reasons.joinToString(" · "), color = AppColors.muted, fontSize = 12.sp)
        }
    }
}
