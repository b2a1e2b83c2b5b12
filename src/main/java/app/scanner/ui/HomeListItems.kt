package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.background.Localizer
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.Exchange
import com.syririx.scanner.data.model.FundingRow
import com.syririx.scanner.data.model.Quote
import com.syririx.scanner.data.model.Story

// Items of app.promo.UiContentLambda's lists: option chips (2), quote cards (3), the menu (4), stories (5),
// the funding table (6) and the exchanges (7).

/** An option chip of a Pair(key, label): a tap adds the key to the selected set or takes it out. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OptionChip(option: Any, selected: MutableState<Any?>) {
    val (key, label) = option as Pair<String, String>
    val keys = selected.value as Set<String>
    FilterChip(selected = key in keys, onClick = { selected.value = if (key in keys) keys - key else keys + key }, label = { Text(label) })
}

/** A quote card of the markets row (the quote renderer's kind 0). */
@Composable
fun LazyItemScope.EntryCard(entry: Any, navController: NavController) =
    with(ItemContentRenderer(listOf(entry), navController, 0)) { invoke(0) }

val entryKey: (Any) -> Any = { (it as Quote).market + ":" + it.symbol }

/** The market focus choices of the menu. */
val menuEntries: List<Pair<String, String>> = listOf("crypto" to "Crypto", "forex" to "Forex & gold", "both" to "Both")

val menuEntryKey: (Pair<String, String>) -> Any = { it.first }

@Composable
fun StoriesHeader() = UiComponents.SectionHeader("Trader stories")

@Composable
fun StoriesSubtitle() =
    Text(Localizer.localize("Real trades, real lessons"), Modifier.padding(horizontal = 16.dp), color = AppColors.muted, fontSize = 13.sp)

val storyKey: (Int, Story) -> Any = { _, story -> story.id }

/** The stories' unlock button (PaywallContent kind 13). */
@Composable
fun UnlockStoriesBanner(navController: NavController) {
    PaywallContent(navController, 13).invoke(null, P.q_2(currentComposer), 0)
}

@Composable
fun FundingHeader() = UiComponents.SectionHeader("Funding & open interest", "Perpetual futures, top coins")

/** The funding table's column titles, as wide as the row's columns. */
@Composable
fun FundingColumns() = Row(Modifier.fillMaxWidth()) {
    Text(Localizer.localize("Coin"), Modifier.weight(1f), color = AppColors.muted, fontSize = 12.sp)
    Text(Localizer.localize("Funding"), Modifier.width(80.dp), color = AppColors.muted, fontSize = 12.sp, textAlign = TextAlign.End)
    Text(Localizer.localize("Open interest"), Modifier.width(96.dp), color = AppColors.muted, fontSize = 12.sp, textAlign = TextAlign.End)
}

val fundingRowKey: (FundingRow) -> Any = { it.symbol }

/** A funding row (the quote renderer's kind 2). */
@Composable
fun LazyItemScope.FundingRowItem(row: FundingRow, navController: NavController) =
    with(ItemContentRenderer(listOf(row), navController, 2)) { invoke(0) }

@Composable
fun FundingFooter() = Text(
    Localizer.localize("Funding is paid every 8 hours. A high positive rate means longs are crowded."),
    color = AppColors.muted, fontSize = 11.sp,
)

@Composable
fun ExchangesHeader() = UiComponents.SectionHeader("Exchanges & brokers")

val exchangeKey: (Exchange) -> Any = { it.id }

/** An exchange card (the news-and-exchange item's kind 1). */
@Composable
fun LazyItemScope.ExchangeCard(exchange: Exchange, context: Context) = NewsAndExchangeItem(listOf(exchange), context, 1)(this, 0)
