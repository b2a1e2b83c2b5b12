package app.notify

/**
 * Asks for the latest timestamp after the stored last sync time.
 */
suspend fun fetchLatestTimestamp(store: AlertContext) =
    store.api.fetchLatestTimestamp(store.syncRepository.lastSyncTime)
