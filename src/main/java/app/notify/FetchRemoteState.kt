/*
 * Delegates straight to the API's fetchRemoteState, with no arguments or processing.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchRemoteState(container: AlertContext) = container.api.fetchRemoteState()
