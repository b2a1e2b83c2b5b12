/*
 * Renders one activity event as a padded card: a title row with the formatted timestamp at its
 * end, the body text, and, for unlocked events with a positive USD value or strength, a row of
 * chips. The instance holds the event and a highlight color and is called as a composable
 * function.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.syririx.scanner.data.model.ActivityEvent
import app.promo.UiComponents
import app.theme.AppColors

class ActivityEventCardLambda(
    private val event: ActivityEvent,
    private val textColor: Color
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title all width left after the timestamp, so the timestamp
                // stays pinned to the right edge.
                Text(event.title, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                Text(
                    UiComponents.formatTimestamp(event.createdAt),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(event.body, color = AppColors.textSecondary, fontSize = 13.sp)
            // Value chips are only shown for unlocked events that carry a value or a strength
            if (!event.locked && (event.valueUsd > 0.0 || event.strength > 0.0)) {
                Spacer(Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // This first chip is shown whenever the row is, joining the market label and
                    // display with a space and using the caller's textColor; the other two chips
                    // each need their own field to be positive.
                    UiComponents.InfoKey(UiComponents.marketLabel(event.market) + " " + event.display, textColor)
                    if (event.valueUsd > 0.0) {
                        UiComponents.InfoKey("\$" + UiComponents.formatAmount(event.valueUsd), AppColors.textSecondary)
                    }
                    if (event.strength > 0.0) {
                        // toInt truncates toward zero, so a strength of 72.9 shows as "Strength
                        // 72".
                        UiComponents.InfoKey("Strength " + event.strength.toInt(), AppColors.textSecondary)
                    }
                }
            }
        }
    }
}
