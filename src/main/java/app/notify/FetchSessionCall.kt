/*
 * Delegates straight to the API's fetchSession and returns what that call yields.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchSessionCall(container: AlertContext) = container.api.fetchSession()
