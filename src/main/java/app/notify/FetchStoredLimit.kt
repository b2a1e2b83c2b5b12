package app.notify

/**
 * Passes the last event id accepted by handleRemoteEvent.
 */
suspend fun fetchStoredLimit(store: AlertContext) =
    store.api.fetchStoredLimit(store.syncRepository.lastEventId)
