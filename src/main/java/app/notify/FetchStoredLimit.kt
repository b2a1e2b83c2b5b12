/*
 * Passes the repository's lastEventId to the API's fetchStoredLimit call.
 */
package app.notify

import app.alert.AlertContext

suspend fun fetchStoredLimit(container: AlertContext) =
    container.api.fetchStoredLimit(container.syncRepository.lastEventId)
