/*
 * Calls the API's fetchPage for a key, with the other two arguments fixed.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchPageRecords(container: AlertContext, key: String) =
    container.api.fetchPage(key, 1000000000000L, 1)
