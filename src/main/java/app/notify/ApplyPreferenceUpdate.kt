/*
 * Sets the pending token to the given value, saves it with the current pending flag through the
 * store runner, then has the session repository sync the pending token.
 */
package app.notify

import app.alert.AlertContext
import app.util.CoroutineRunner
import app.api.SaveStringAndBooleanLambda
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyPreferenceUpdate(container: AlertContext, value: String) = container.run {
    syncRepository.apply {
        val flag = value
        val updated = pendingFlag
        pendingToken = flag
        pendingFlag = updated
        CoroutineRunner.execute(store, SaveStringAndBooleanLambda(flag, updated, null))
    }
    sessionRepository.syncPendingToken()
}
