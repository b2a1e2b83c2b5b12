package app.scanner.ui

import app.alert.AlertContext
import com.syririx.scanner.data.local.LocalStore
import kotlinx.coroutines.CoroutineScope

class HoldingDeleteSuspend(
    val repository: AlertContext,
    val holdingId: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Throws ClassCastException if store is not a LocalStore.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (repository.store as LocalStore).deleteHolding(holdingId)
    }
}
