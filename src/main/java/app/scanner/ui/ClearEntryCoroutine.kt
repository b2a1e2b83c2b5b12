package app.scanner.ui

import app.alerts.AlertContext
import app.api.AuthClient
import app.api.SaveStringValueLambda
import app.coroutines.CoroutineRunner

suspend fun clearEntry(
    authContext: AlertContext,
    key: String
) {
    val client = authContext.service as AuthClient
    client.valueState.setValue(key)
    CoroutineRunner.runWithContext(client.dispatcher, SaveStringValueLambda(key, null))
}
