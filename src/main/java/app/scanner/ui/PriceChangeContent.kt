/*
 * Renders a total value with its change, either as the bare card body or, for any nonzero kind,
 * wrapped in a card button by rebuilding itself with kind 0 and adding an 8 dp gap below.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

/** Total value card. Kind 0 draws the card body; any other kind draws the whole card as a list item followed by a spacer. */
class PriceChangeContent(
    private val price: Double,
    private val change: Double,
    private val base: Double,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                Text("Total value", color = AppColors.muted); Text("$" + UiComponents.formatDecimal(price, 2), fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
                // Only non-negative changes get an explicit plus; the same test picks the positive
                // or negative colour.
                val sign = if (change >= 0) "+" else ""
                // The percentage appears only when base is above zero, so a zero base never
                // divides; change 5 on base 100 adds (+5.00%), with Locale.US keeping the dot
                // separator.
                Text("$sign$" + UiComponents.formatDecimal(change, 2) + if (base > 0) String.format(Locale.US, "  (%+.2f%%)", change / base * 100) else "", color = if (change >= 0) AppColors.positive else AppColors.negative, fontWeight = FontWeight.Medium)
            }
            else -> {
                UiComponents.renderCardButton(null, content = { PriceChangeContent(price, change, base, 0)(this) })
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
