package app.widgets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.scanner.ui.BestPickRow
import com.syririx.scanner.data.model.BestList

/** The Best Trades ranking as lazy list items (kind 6, the only one): each pick with its rank. */
class ListContent(private val kind: Int, private val list: BestList) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).itemsIndexed(list.items) { index, pick -> BestPickRow(index + 1, pick) }
        return Unit
    }
}
