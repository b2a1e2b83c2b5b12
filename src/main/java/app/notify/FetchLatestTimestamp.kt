package app.notify

import app.alert.AlertContext

/**
 * Asks for the latest timestamp after the stored last sync time.
 */
suspend fun fetchLatestTimestamp(store: AlertContext) =
    store.api.fetchLatestTimestamp(store.syncRepository.lastSyncTime)
