package app.background

import app.alert.AlertContext
import repository.SyncRepository

/**
 * Suspends until the repository cache refresh finishes; any exception reaches the caller.
 */
internal suspend fun cacheRefresher(
    context: AlertContext
) {
    (context.syncRepository as SyncRepository).refreshCache()
}
