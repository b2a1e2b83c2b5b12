/*
 * Waits 20 seconds, then each minute, on an allowed screen with a refresh due, fetches trending
 * symbols, stores them comma-separated in trendingState, and records the refresh time.
 */
package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.alert.AlertContext
import kotlinx.coroutines.delay
import app.data.SyncRepository
import app.network.apiCall as runRequest

internal suspend fun trendingUpdater(
    enabled: Boolean,
    navController: NavController,
    context: AlertContext,
    selectedMarketState: State<Any?>,
    trendingState: MutableState<String?>
) {
    if (!enabled) return
    delay(20_000)
    while (true) {
        val route = navController.currentBackStackEntry?.destination?.route
        if (route != null && route !in AppNavGraph.fullScreenRoutes && route != "chat/{room}" && route != "focus" &&
            (context.syncRepository as SyncRepository).shouldRefreshTrending(System.currentTimeMillis())
        ) {
            // Any selected value other than the string "forex", null included, uses crypto mode.
            val marketMode = if (selectedMarketState.value == "forex") "forex" else "crypto"
            val symbols = runCatching {
                runRequest {
                    marketChartFetcher(
                        context = context,
                        marketMode = marketMode
                    )
                }.trending
            }.getOrDefault(emptyList())
            // A failed request gives an empty list, so trendingState becomes an empty string and
            // the refresh is still recorded as done.
            trendingState.value = symbols.joinToString(", ") { it.symbol }
            (context.syncRepository as SyncRepository).markTrendingRefreshed(System.currentTimeMillis())
        }
        delay(60_000)
    }
}
