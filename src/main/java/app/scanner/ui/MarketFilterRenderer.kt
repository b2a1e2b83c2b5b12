/*
 * Shows a padded section card holding a three-way market selector that draws its current choice
 * from the shared filter state. Taps are handed to selectMarket along with the coroutine scope and
 * the alert context.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.UiComponents
import kotlinx.coroutines.CoroutineScope
import app.alert.AlertContext

@Composable
fun LazyItemScope.MarketFilterRenderer(
    scope: CoroutineScope,
    viewModel: AlertContext,
    filter: MutableState<String>
) {

    // Only the horizontal padding is set, 16 dp on each side, so vertical spacing is left to the
    // surrounding list.
    UiComponents.SectionCard(
        title = "Markets I trade",
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // The first element of each pair is the key, in the order crypto, forex, both. The second
        // is the label the user sees.
        val options = listOf(
            "crypto" to "Crypto",
            "forex" to "Forex & Gold",
            "both" to "Both"
        )
        // filter is only read here. A new choice goes through selectMarket, with the callback
        // remembered per scope and viewModel.
        UiComponents.renderOptionSelector(
            options,
            filter.value,
            remember(scope, viewModel) { { market: String -> selectMarket(scope, viewModel, market) } },
            contentPadding = PaddingValues(0.dp)
        )
    }
}
