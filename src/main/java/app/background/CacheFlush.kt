/*
 * Refreshes the cache through the context's sync repository as declared.
 */
package app.background

import app.alert.AlertContext

internal suspend fun cacheFlush(
    context: AlertContext
) {
    context.syncRepository.refreshCache()
}
