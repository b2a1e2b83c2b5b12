/*
 * Provides two small composables. FreeAnalysesLeft shows today's remaining free-analysis count,
 * and TradePlanCard shows a locked Elite trade at a zero-based position, numbered from one. The
 * trade card takes only the index and no price data, so every level is drawn as the same masked
 * placeholder.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.background.Localizer
import app.theme.AppColors

@Composable
fun FreeAnalysesLeft(remaining: Int) {
    // The count is inserted exactly as passed, so 0 renders as "0 free analyses left today".
    Text("$remaining free analyses left today", color = AppColors.muted, fontSize = 12.sp)
}

@Composable
private fun TradePlanCard(index: Int) {
    Card {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The index is zero-based, so index 0 is shown as "#1" and index 2 as "#3".
                Text(
                    "#${index + 1}",
                    color = AppColors.elite,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(10.dp))
                // weight(1f) makes the title take all leftover row width, which pushes the Elite
                // badge to the right edge.
                Text(
                    "\uD83D\uDD12 " + Localizer.localize("Elite trade"),
                    Modifier.weight(1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                UiComponents.renderBadge("\uD83D\uDC51 Elite", AppColors.elite)
            }
            Spacer(Modifier.height(6.dp))
            // Trade levels stay masked for non-Elite users
            for (label in listOf("Entry", "Stop loss", "Target 1 \u00B7 1.5R", "Target 2 \u00B7 3R")) {
                // Every one of the four labels gets the same fixed bullet string in the muted
                // color.
                UiComponents.renderLabelValue(label, "••••••", AppColors.muted)
            }
        }
    }
}
