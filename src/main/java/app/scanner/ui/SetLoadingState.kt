/*
 * Writes the flag to the auth client's newsAlertsEnabled state, then runs SaveBooleanLambda with
 * it on the client's store.
 */
package app.scanner.ui

import app.alert.AlertContext
import app.api.AuthClient
import app.api.SaveBooleanLambda
import app.util.CoroutineRunner

suspend fun setLoadingState(holder: AlertContext, loading: Boolean) { val client = holder.authClient as AuthClient; client.newsAlertsEnabled.value = loading; CoroutineRunner.execute(client.store, SaveBooleanLambda(loading, null)) }
