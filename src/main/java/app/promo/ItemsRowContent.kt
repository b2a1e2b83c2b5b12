/*
 * Adds one PromoTabItem row per tab to a lazy list, keyed by promoTabKey. Every row gets the same
 * select, access and open callbacks and the same recent label, and the instance serves as the
 * list's content lambda.
 */
package app.promo

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.lists.promoTabKey

class ItemsRowContent(
    val items: List<PromoTab>,
    val onSelect: (PromoTab) -> Unit,
    val recentLabel: String,
    val accessLabel: (PromoTab) -> Unit,
    val onOpen: (PromoTab) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items, key = promoTabKey) { tab ->
            PromoTabItem(tab, onSelect, recentLabel, accessLabel, onOpen)
        }
    }
}
