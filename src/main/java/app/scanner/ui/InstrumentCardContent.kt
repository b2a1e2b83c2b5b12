/*
 * Draws the inside of an instrument card: a header row with the symbol, an optional tier badge and
 * an info key, then the name and subtitle below. Which badge appears depends on the item's flags,
 * the viewer's tier string and whether the card is highlighted.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents.renderInfoKey
import app.scanner.icons.TimelineIcons
import app.theme.AppColors.premium as Gold
import app.theme.AppColors.TextMuted

@Composable
fun ColumnScope.InstrumentCardContent(
    item: InstrumentUiModel,
    tier: String,
    highlighted: Boolean,
) {
    Column(
        modifier = Modifier.padding(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Taking the remaining width pushes the badge and info key to the row's right edge.
            Text(
                text = item.symbol,
                modifier = Modifier.weight(1f),
                fontSize = 26.sp
            )
            // Elite is checked first, but an elite item seen by the elite tier falls through, so
            // elite=true, premium=true, tier "elite" and highlighted=false still shows the gold
            // crown icon.
            if (item.elite && tier != "elite") {
                Text(text = "👑", fontSize = 14.sp)
            } else if (item.premium && !highlighted) {
                Icon(
                    imageVector = TimelineIcons.crown(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Gold
                )
            }
            renderInfoKey(item.info, 0L)
        }
        Spacer(modifier = Modifier.height(6.dp))
        // Name and subtitle are string resource ids resolved here; each is capped at two lines.
        Text(text = stringResource(item.name), fontWeight = FontWeight.SemiBold, maxLines = 2)
        Text(text = stringResource(item.subtitle), color = TextMuted, fontSize = 12.sp, maxLines = 2)
    }
}
