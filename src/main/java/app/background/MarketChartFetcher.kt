package app.background

import app.alert.AlertContext
import app.api.LoadableSource

/**
 * Passes fixed chart arguments with marketMode unchanged; failures reach the caller.
 */
internal suspend fun marketChartFetcher(
    context: AlertContext,
    marketMode: String
) =
    (context.loadable as LoadableSource).fetchChart(marketMode, 1_000_000_000_000L, 1)
