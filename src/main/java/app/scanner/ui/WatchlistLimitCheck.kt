/*
 * Adds the symbol through the store's auth client with a cap chosen by plan. If addToWatchlist
 * returns false, it shows a short message and navigates to the paywall, passing watchlist_limit as
 * the encoded source parameter.
 */
package app.scanner.ui

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import app.alert.AlertContext
import app.promo.UiComponents

class WatchlistLimitCheck(
    private val store: AlertContext,
    private val symbol: String,
    private val isPremium: Boolean,
    private val context: Context,
    private val navigator: NavController,
) {
    // Free users may keep 10 symbols, Premium users 200; a full list opens the paywall.
    suspend fun invoke() {
        val authClient = store.authClient
        val maxItems = if (isPremium) 200 else 10
        val allowed = authClient.addToWatchlist(symbol, maxItems)
        if (!allowed) {
            UiComponents.showMessage(context, "Watchlist full — Premium allows 200")
            navigator.navigate("paywall?source=" + Uri.encode("watchlist_limit"))
        }
    }
}
