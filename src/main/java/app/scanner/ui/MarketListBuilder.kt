package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.promo.ScreenComposables
import com.syririx.scanner.data.model.WorldRates

/** Adds the market list items: a fixed header, two cards built from the states and one for the world rates. */
class MarketListBuilder(
    private val selectedTab: MutableState<String>,
    private val price: Double,
    private val change: Double?,
    private val rangeState: MutableState<String>,
    private val sortState: MutableState<String>,
    private val filterState: MutableState<String>,
    private val rates: Map<String, Double>,
    private val worldRates: WorldRates
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The order of these calls sets the order of the items in the list.
        scope.item(content = listHeaderItem)
        // Kind 0 selects this card's layout. The card receives the states themselves, so it reads
        // their current values.
        scope.item(content = ConverterCardContent(selectedTab, price, change, rangeState, sortState, filterState, rates, 0))
        // The same rates, range and filter states feed this section with kind 0.
        scope.item(content = SectionContentLambda(rates, rangeState, price, filterState, 0))
        scope.item(content = ScreenComposables(5, worldRates))
    }
}
