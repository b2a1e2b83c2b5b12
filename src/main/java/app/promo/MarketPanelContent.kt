/*
 * Builds two Compose content lambdas for a market panel: a card body listing crypto prices with
 * their 24h change, and a label for a ticker button. Both read the passed MutableState values
 * inside the lambda, so updating those states recomposes the content. In the label, a symbol that
 * is only "USDT" strips to blank and falls back to the full symbol, and "/USDT" is appended only
 * for the "crypto" kind. Price text, change badge and kind icon come from UiComponents helpers
 * imported under local aliases.
 */
package app.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localize as localized
import app.theme.AppColors
import app.promo.UiComponents.formatMarketPrice as formatPrice
import app.promo.UiComponents.renderChangeText as ChangeBadge
import app.promo.UiComponents.marketIcon as kindEmoji

// Card body shown while the server is unreachable: live crypto prices only.
internal fun offlineCardContent(
    prices: MutableState<List<PriceItem>>,
    loadFailed: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Text(
            "📡 " + localized("Offline mode"),
            color = AppColors.accent,
            fontWeight = FontWeight.Bold
        )
        Text(
            localized("Server unreachable — live prices straight from Binance"),
            color = AppColors.textMuted,
            fontSize = 12.sp
        )
        Spacer(Modifier.height(10.dp))
        Text(
            localized("Top crypto prices (24h)"),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(4.dp))
        // An empty list shows a spinner until loadFailed becomes true, then shows an error text
        // instead; once prices arrive, loadFailed no longer affects what is shown.
        if (prices.value.isEmpty()) {
            if (!loadFailed.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.accent
                )
            } else {
                Text(
                    localized("Couldn't load"),
                    color = AppColors.textMuted,
                    fontSize = 12.sp
                )
            }
        }
        // When the list is empty this loop draws nothing, so only the spinner or error text from
        // the branch above is visible.
        for (item in prices.value) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val symbol = item.symbol
                // "PAXGUSDT" gets a fixed gold label; any other symbol loses a trailing "USDT", so
                // "BTCUSDT" shows as "BTC", and a symbol without that suffix is shown unchanged.
                val label = if (symbol == "PAXGUSDT") "🥇 GOLD (PAXG)" else symbol.removeSuffix("USDT")
                // weight(1f) gives the label all the leftover row width, which pushes the price
                // and badge to the right edge.
                Text(label, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The kind is always "crypto" here, because this card lists only crypto prices.
                Text(formatPrice("crypto", item.price, symbol), fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(10.dp))
                ChangeBadge(item.change)
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            localized("Best Trades, scanner scores, chat and AI need the server. They come back automatically when it is online."),
            color = AppColors.textMuted,
            fontSize = 11.sp
        )
    }
}

// Button label: kind icon, symbol without the USDT suffix, and the action hint.
internal fun tickerButtonContent(
    kind: MutableState<String>,
    symbol: MutableState<String>
): @Composable RowScope.() -> Unit = {
    val emoji = kindEmoji(kind.value)
    val stripped = symbol.value.removeSuffix("USDT")
    val shown = if (stripped.isBlank()) symbol.value else stripped
    val quote = if (kind.value == "crypto") "/USDT" else ""
    Text("$emoji  $shown$quote  ·  change")
}
