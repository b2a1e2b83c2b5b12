package app.actions

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syririx.scanner.data.model.ExchangeUid

/** Adds an empty exchange row, up to [limit] rows. */
class AddExchangeAction(private val limit: Int, private val list: SnapshotStateList<ExchangeUid>) : () -> Unit {
    override fun invoke() {
        if (list.size < limit) list.add(ExchangeUid())
    }
}
