/*
 * Draws one item of a lazy list for each call, casting the untyped items, handler and extra to
 * types that depend on caseIndex. Case 0 draws an instrument row whose click passes the instrument
 * and the current selection to the handler. Case 1 draws a scan result row that stores the item in
 * shared state and then navigates. Other cases lay out grid tiles that each navigate to their own
 * route. isPremium controls premium icons, banners and tile content, and types that do not match
 * caseIndex fail at runtime.
 */
package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.AppColors.border as BorderColor
import app.theme.AppColors.card as CardColor
import app.theme.AppColors.premium as PremiumTint
import app.theme.AppColors.textSecondary as SubtitleColor
import app.widgets.InlineBanner
import app.scanner.ui.ScanItemCard as ScanItemRow
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.ScanItem

// Item content shared by three lazy lists, chosen by [caseIndex]:
// 0 = instrument picker row, 1 = scan result row, otherwise a row of up to two tiles.
class LazyItemContent(
    private val items: List<*>,
    private val handler: Any,
    private val extra: Any,
    private val isPremium: Boolean,
    private val caseIndex: Int,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (caseIndex) {
            0 -> {
                val onSelect = handler as (Instrument, Any?) -> Unit
                val selection = extra as MutableState<*>
                val instrument = items[index] as Instrument
                // The click lambda is remembered per handler and instrument but reads
                // selection.value only when clicked, so the handler gets the selection as it is at
                // tap time.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(onSelect, instrument) { { onSelect(instrument, selection.value) } })
                        .padding(vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(instrument.display, fontWeight = FontWeight.Medium)
                        // The subtitle appears only when the name is non-blank and differs from
                        // the display text, so a name equal to the display never shows twice.
                        if (!instrument.name.isBlank() && instrument.name != instrument.display) {
                            Text(instrument.name, color = SubtitleColor, fontSize = 12.sp)
                        }
                    }
                    // Only non-premium users see the icon, and only on instruments not marked
                    // free.
                    if (!isPremium && !instrument.free) {
                        Spacer(Modifier.width(6.dp))
                        Icon(r0.c_2.w(), "Premium", Modifier.size(14.dp), tint = PremiumTint)
                    }
                }
                // Every row gets a divider, including the last one.
                HorizontalDivider()
            }
            1 -> {
                val selected = extra as MutableState<Any?>
                val navigator = handler as NavController
                val item = items[index] as ScanItem
                // Keying remember on navigator, item and selected gives each row its own click
                // lambda while keeping it stable across recompositions.
                val onClick = remember(navigator, item, selected) {
                    {
                        // Sets the shared selection before navigating to the item's detail route.
                        selected.value = item
                        // Only the symbol is URI-encoded and an empty timeframe falls back to 1h.
                        // For example, market crypto, symbol BTC/USDT and empty tf give
                        // detail/crypto/BTC%2FUSDT?tf=1h.
                        navigator.navigate("detail/" + item.market + "/" + Uri.encode(item.symbol) + "?tf=" + item.tf.ifEmpty { "1h" })
                    }
                }
                ScanItemRow(item, onClick)
                HorizontalDivider()
                // Free users see a banner after every 15th row.
                if (!isPremium && index > 0 && index % 15 == 0) {
                    // Index 0 is excluded because 0 % 15 == 0, so banners follow the rows at
                    // indices 15, 30, 45 and so on.
                    InlineBanner(Modifier.padding(vertical = 8.dp))
                }
            }
            else -> {
                val navigator = handler as NavController
                val label = extra as String
                // Each list element here is itself a list of GridTile objects making up one visual
                // row.
                val row = items[index] as List<*>
                Row(
                    modifier = Modifier.padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    for (element in row) {
                        val tile = element as GridTile
                        // Each card takes weight 1f, so two tiles split the row width evenly, and
                        // each card's click lambda is remembered per tile and navigator.
                        Card(
                            onClick = remember(tile, navigator) { { navigator.navigate(tile.route) } },
                            modifier = Modifier.weight(1f).height(136.dp),
                            shape = RoundedCornerShape(18),
                            colors = CardDefaults.cardColors(containerColor = CardColor),
                            border = BorderStroke(1.dp, BorderColor.copy(alpha = 0.6f)),
                        ) {
                            // The same label and isPremium value go to every tile in the row.
                            GridTileContent(tile, label, isPremium)
                        }
                    }
                    // Keeps a lone tile at half width.
                    if (row.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
