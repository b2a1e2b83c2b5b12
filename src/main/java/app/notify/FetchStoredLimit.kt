package app.notify

import app.alert.AlertContext

/**
 * Passes the last event id accepted by handleRemoteEvent.
 */
suspend fun fetchStoredLimit(store: AlertContext) =
    store.api.fetchStoredLimit(store.syncRepository.lastEventId)
