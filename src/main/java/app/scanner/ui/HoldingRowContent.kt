/*
 * Draws one holding as a tappable row in a lazy list, from a triple of holding, live price and
 * position value. It shows quantity at average cost, current value and percent gain against
 * average cost. Below that, a bar shows the value's share of totalValue. Tapping the row writes
 * the holding into the shared priceState, which the caller observes.
 */
package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syririx.scanner.data.local.Holding

import java.util.Locale
import app.theme.AppColors
import app.promo.UiComponents.formatCryptoPrice
import app.promo.UiComponents.formatDecimal
import app.promo.UiComponents.renderBar

class HoldingRowContent(
    private val holdings: ArrayList<Triple<Holding, Double?, Double?>>,
    private val priceState: MutableState<Holding?>,
    private val totalValue: Double
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within holdings. livePrice and value are each nullable.
        val (h, livePrice, value) = holdings[index]
                // The click only sets priceState. Whatever reacts to the selection reads that
                // state.
                Column(Modifier.fillMaxWidth().clickable { priceState.value = h }.padding(vertical = 10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(h.symbol.uppercase(), fontWeight = FontWeight.SemiBold)
                            // If the quantity formats as "1.500000", trimming zeros and then the
                            // dot gives "1.5", and "2.000000" becomes "2". The dot is trimmed only
                            // after zeros, so integer digits ending in 0 lose zeros only when
                            // there is no dot.
                            Text(
                                "${formatDecimal(h.quantity, 6).trimEnd('0').trimEnd('.')} @ ${formatCryptoPrice(h.avgPrice)}",
                                color = AppColors.colorHint, fontSize = 12.sp,
                            )
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            // A missing value shows a dash instead of a dollar amount.
                            Text(value?.let { "$${formatDecimal(it, 2)}" } ?: "—", fontWeight = FontWeight.Medium)
                            // The avgPrice > 0 guard avoids dividing by zero. When a live price
                            // exists but avgPrice is not positive, neither line is shown.
                            if (livePrice != null && h.avgPrice > 0) {
                                // Live 110 against average 100 gives +10.00%. Live 90 gives
                                // -10.00% in the down colour.
                                val pnlPct = (livePrice - h.avgPrice) / h.avgPrice * 100
                                Text(
                                    "%+.2f%%".format(Locale.US, pnlPct),
                                    color = if (pnlPct >= 0) AppColors.up else AppColors.down,
                                    fontSize = 12.sp,
                                )
                            } else if (livePrice == null) {
                                Text("price unavailable", color = AppColors.colorHint, fontSize = 11.sp)
                            }
                        }
                    }
                    // Allocation bar.
                    if (totalValue > 0 && value != null) {
                        Spacer(Modifier.height(6.dp))
                        // The bar fills the value's share of the total, so 250 of 1000 is 0.25.
                        renderBar((value / totalValue).toFloat(), AppColors.accent, height = 5)
                    }
                    HorizontalDivider()
                }
    }
}
