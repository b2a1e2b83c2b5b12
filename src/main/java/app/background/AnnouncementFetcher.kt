/*
 * Hands the announcement request straight to the context's fetchAnnouncements.
 */
package app.background

import app.alert.AlertContext

internal suspend fun announcementFetcher(
    context: AlertContext
) =
    context.loadable.fetchAnnouncements()
