/*
 * Fills a lazy list with one summary header built from the three portfolio totals, then one row
 * per entry of holdings. Keys, content types and row content are all built over the same holdings
 * list, and the count passed with them is its size at the time of the call.
 */
package app.scanner.ui

import w.Y
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class HoldingsLazyList(
    @JvmField val holdings: ArrayList<Any?>,
    @JvmField val totalCost: Double,
    @JvmField val currentValue: Double,
    @JvmField val profit: Double,
    @JvmField val currency: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as LazyListScope
        val header = PortfolioSummaryItem(totalCost, currentValue, profit, 1)
        w.X(scope, null, X.a_2(896864193, header, true), 3)
        val keySelector = HoldingKeySelector(11)
        val size = holdings.size
        val itemKey = ItemKeyAdapter(keySelector, 4, holdings)
        val contentType = app.layout.ContentTypeAtIndex(9, holdings)
        val row = HoldingRowItem(holdings, currency, totalCost)
        scope.Y(size, itemKey, contentType, X.a_2(-632812321, row, true))
        return Unit
    }
}
