/*
 * Lists each positioning item as a row with its localised name and plain explanatory text on the
 * left. A coloured effect label sits on the right. The label's text and colour both come from
 * item.effect: the text is capitalised and localised, and the colour is chosen by AppColors.tone.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer
import app.promo.UiComponents
import com.syririx.scanner.data.model.Positioning
import app.theme.AppColors

/** Futures & whales section listing the positioning items. */
@Composable
fun LazyItemScope.PositioningItemsRenderer(positioning: Positioning) {
    UiComponents.SectionCard(
        title = "🐋 Futures & whales"
    ) {
        // Rows appear in list order; an empty items list leaves the card with only its title.
        positioning.items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    // Only the name and the effect label go through Localizer; item.text is shown
                    // as given.
                    Text(Localizer.localize(item.name), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    Text(item.text, color = AppColors.TextSecondary, fontSize = 12.sp)
                }
                // The effect is capitalised before lookup, so "up" is localised as "Up". tone
                // still receives the raw "up" to pick the colour.
                UiComponents.renderPlanLabel(
                    Localizer.localize(item.effect.replaceFirstChar { it.uppercase() }),
                    AppColors.tone(item.effect)
                )
            }
        }
    }
}
