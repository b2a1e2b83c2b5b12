/*
 * Passes the market mode and fixed arguments straight to fetchChart.
 */
package app.background

import app.alert.AlertContext

internal suspend fun marketChartFetcher(
    context: AlertContext,
    marketMode: String
) =
    context.loadable.fetchChart(marketMode, 1_000_000_000_000L, 1)
