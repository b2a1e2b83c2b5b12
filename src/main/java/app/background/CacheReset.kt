/*
 * Same steps as cacheRefresher: cast to SyncRepository, then refresh its cache.
 */
package app.background

import app.alert.AlertContext
import app.data.SyncRepository

internal suspend fun cacheReset(
    context: AlertContext
) {
    (context.syncRepository as SyncRepository).refreshCache()
}
