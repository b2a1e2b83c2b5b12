package app.background

import app.alert.AlertContext
import app.api.LoadableSource

internal suspend fun announcementFetcher(
    context: AlertContext
) =
    (context.loadable as LoadableSource).fetchAnnouncements()
