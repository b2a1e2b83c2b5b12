/*
 * Passes the repository's lastSyncTime to the API's fetchLatestTimestamp call.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchLatestTimestamp(container: AlertContext) =
    container.api.fetchLatestTimestamp(container.syncRepository.lastSyncTime)
