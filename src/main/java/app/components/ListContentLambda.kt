package app.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.scanner.ui.PaymentRow
import com.syririx.scanner.data.model.PaymentList

/** The payment history's lazy list content (kind 7, the only one): one row per payment. */
class ListContentLambda(private val kind: Int, private val list: PaymentList) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(list.payments, key = { it.id }) { PaymentRow(it) }
        return Unit
    }
}
