package app.scanner.ui

import app.alert.AlertContext
import app.api.SaveStringValueLambda
import app.util.CoroutineRunner

suspend fun clearEntry(
    authContext: AlertContext,
    key: String
) {
    val client = authContext.service
    client.valueState.value = key
    CoroutineRunner.runWithContext(client.dispatcher, SaveStringValueLambda(key, null))
}
