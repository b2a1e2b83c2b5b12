package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.background.PaywallNavigator
import app.core.LocalTier
import app.promo.ReportContentLambda
import app.promo.UiComponents
import app.state.LoadState
import app.theme.AppColors
import com.syririx.scanner.data.model.Strength

/** The tools hub: each group of [ToolHub.sections] as a title and rows of two tiles, each opening its route; [nyActive] is not read. */
class HeaderListContent(
    private val nav: NavHostController,
    private val nyActive: Any?,
    private val isPremium: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        for ((title, cards) in ToolHub.sections) {
            scope.item(key = title) {
                Text(stringResource(title), Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            val rows = cards.chunked(2)
            scope.items(rows.size) { index ->
                val tier = LocalTier.current ?: "free"
                Row(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (tile in rows[index]) {
                        Card(
                            onClick = { nav.navigate(tile.route) },
                            modifier = Modifier.weight(1f).height(136.dp),
                            shape = RoundedCornerShape(18),
                            colors = CardDefaults.cardColors(containerColor = AppColors.card),
                        ) { GridTileContent(tile, tier, isPremium) }
                    }
                    // A lone tile keeps half the width.
                    if (rows[index].size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/** The windows the strength meter reads; a free user has the day only. */
val strengthWindows = listOf("1h" to "1H", "4h" to "4H", "1d" to "1D", "1w" to "1W")

/** The currency-strength screen's list: the window choice, the ranking with the pair idea, and the forex market hours. */
class StrengthListContent(
    private val window: MutableState<String>,
    private val isPremium: Boolean,
    private val nav: NavHostController,
    private val state: LoadState<Strength>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            UiComponents.renderOptionSelector(strengthWindows, window.value, { window.value = it }, { !isPremium && it != "1d" }, { PaywallNavigator(nav, 8).invoke(null) })
        }
        scope.item {
            Column(Modifier.padding(horizontal = 16.dp)) {
                UiComponents.renderLoadState(state) { ReportContentLambda(nav, 17, window)(it) }
            }
        }
        scope.item { Column(Modifier.padding(horizontal = 16.dp)) { ForexMarketHours() } }
    }
}

/** The exchanges and brokers screen (the route's second form): the tools hub's exchanges section. */
@Composable
fun ExchangesScreen() = ToolHub.ExchangesSection()
