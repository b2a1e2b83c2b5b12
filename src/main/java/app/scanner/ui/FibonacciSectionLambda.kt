/*
 * Renders auto-detected Fibonacci levels in two layers: kind 0 draws a section card titled
 * "Fibonacci (auto)" and, for its content, builds and calls a kind 1 instance. Kind 1 writes one
 * sentence on the swing and current retracement, then one label/price row per level. Every price
 * goes through formatMarketPrice with the same symbol and suffix.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Fibonacci
import app.promo.UiComponents
import app.theme.AppColors

class FibonacciSectionLambda(
    private val fibonacci: Fibonacci,
    private val symbol: String,
    private val suffix: String,
    // 0: the "Fibonacci (auto)" list item, 1: the section card content
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                UiComponents.SectionCard(
                    "Fibonacci (auto)",
                    Modifier.padding(horizontal = 16.dp),
                    "fib"
                ) {
                    // The inner instance reuses the same fields, so the card and its body always
                    // describe the same fibonacci data.
                    FibonacciSectionLambda(fibonacci, symbol, suffix, 1)()
                }
            }

            else -> {
                // Any direction other than exactly "up" is shown as "high → low".
                val direction = if (fibonacci.direction == "up") "low \u2192 high" else "high \u2192 low"
                val lowPrice = UiComponents.formatMarketPrice(symbol, fibonacci.low, suffix)
                val highPrice = UiComponents.formatMarketPrice(symbol, fibonacci.high, suffix)
                val retracement = fibonacci.currentRetracement
                val zoneSuffix = if (fibonacci.inGoldenZone) " \u2014 inside the golden zone." else "."
                Text(
                    "Swing $direction: $lowPrice \u2013 $highPrice. Price is at a $retracement% retracement$zoneSuffix",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(6.dp))
                for (level in fibonacci.levels) {
                    // Exact double comparison: only ratios stored as exactly 0.5 or 0.618 get the
                    // accent color, so 0.6180001 falls back to onSurface.
                    val isGoldenRatio = level.ratio == 0.5 || level.ratio == 0.618
                    // Extension levels get an "Ext " prefix, so a level labelled "161.8%" of kind
                    // "extension" reads "Ext 161.8%".
                    val label = (if (level.kind == "extension") "Ext " else "") + level.label
                    val priceText = UiComponents.formatMarketPrice(symbol, level.price, suffix)
                    val labelColor = if (isGoldenRatio) AppColors.accent else MaterialTheme.colorScheme.onSurface
                    UiComponents.renderLabelValue(label, priceText, labelColor)
                }
            }
        }
    }
}
