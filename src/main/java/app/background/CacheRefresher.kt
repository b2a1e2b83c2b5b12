/*
 * Casts the repository to SyncRepository, which throws for other types, then refreshes.
 */
package app.background

import app.alert.AlertContext
import app.data.SyncRepository

internal suspend fun cacheRefresher(
    context: AlertContext
) {
    (context.syncRepository as SyncRepository).refreshCache()
}
