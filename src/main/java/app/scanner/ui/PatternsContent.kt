/*
 * Shows detected chart patterns as one row per pattern, each with a side label, a name and
 * optional text. With kind 0 it wraps the list in a titled section card by rendering a second
 * instance with kind 1 inside it. Any other kind draws the bare rows, so the card appears at most
 * once.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.Detail

class PatternsContent(private val detail: Detail, private val kind: Int) {
    @Composable
    fun PatternsSection() {
        when (kind) {
            0 -> UiComponents.SectionCard("Patterns detected", Modifier.padding(horizontal = 16.dp)) {
                PatternsContent(detail, 1).PatternsSection()
            }
            else -> {
                detail.patterns.forEach { pattern ->
                    val side = pattern.side
                    // Only the exact lowercase strings "bullish" and "bearish" get their own
                    // colours; any other value, blank included, uses the accent colour.
                    val tone = when (side) {
                        "bullish" -> AppColors.Bullish
                        "bearish" -> AppColors.Bearish
                        else -> AppColors.Accent
                    }
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A blank side is labelled neutral, while a non-blank unknown side is
                        // shown as written.
                        UiComponents.renderPlanLabel(side.ifBlank { "neutral" }, tone)
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(pattern.name, fontWeight = FontWeight.SemiBold)
                            // Blank text is skipped, so a pattern with no description takes a
                            // single line.
                            if (pattern.text.isNotBlank()) {
                                Text(pattern.text, color = AppColors.TextMuted, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
