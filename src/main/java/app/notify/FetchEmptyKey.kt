/*
 * Delegates to the API's fetchByKey, always passing an empty key.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchEmptyKey(container: AlertContext) = container.api.fetchByKey("")
