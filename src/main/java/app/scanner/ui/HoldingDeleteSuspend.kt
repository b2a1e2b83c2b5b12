/*
 * Suspend block that deletes the holding with the stored id from the repository's store when
 * invoked.
 */
package app.scanner.ui

import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope

class HoldingDeleteSuspend(
    val repository: AlertContext,
    val holdingId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.store.deleteHolding(holdingId)
    }
}
