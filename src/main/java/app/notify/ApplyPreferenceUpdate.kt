package app.notify

import androidx.datastore.preferences.core.edit
import app.api.SaveStringAndBooleanLambda
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyPreferenceUpdate(store: AlertContext, value: String) = store.run {
    syncRepository.apply {
        val flag = value
        val updated = pendingFlag
        pendingToken = flag
        pendingFlag = updated
        // The in-memory fields change before the persisted edit. pendingFlag is written back
        // unchanged.
        scope.edit(SaveStringAndBooleanLambda(flag, updated))
    }
    // This runs only after the edit call returns.
    sessionRepository.syncPendingToken()
}
