/*
 * Sets the client's alert side state to the key, then saves a null value for that key through the
 * client store.
 */
package app.scanner.ui

import app.alert.AlertContext
import app.api.SaveStringValueLambda
import app.util.CoroutineRunner

suspend fun clearEntry(
    authContext: AlertContext,
    key: String
) {
    val client = authContext.service
    client.alertSideState.value = key
    CoroutineRunner.runWithContext(client.store, SaveStringValueLambda(key, null))
}
