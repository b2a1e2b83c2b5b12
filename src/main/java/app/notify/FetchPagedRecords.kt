/*
 * Calls the API's fetchPage with the caller's key and end, and 1 as the last argument.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchPagedRecords(
    container: AlertContext,
    key: String,
    end: Long
) = container.api.fetchPage(key, end, 1)
