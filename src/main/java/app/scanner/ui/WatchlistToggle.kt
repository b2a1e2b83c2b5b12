/*
 * Adds or removes one symbol in the auth client's watchlist state, then passes the updated value
 * to the store's sync so both hold it.
 */
package app.scanner.ui

import app.api.SaveIdSetLambda
import app.alert.AlertContext
import app.util.CoroutineRunner

class WatchlistToggle(
    private val store: AlertContext,
    private val symbol: String,
    private val isAdd: Boolean,
) {
    suspend fun invoke() {
        val authClient = store.authClient
        val flow = authClient.watchlist
        val updated = if (isAdd) flow.value + symbol else flow.value - symbol
        flow.value = updated
        store.sync.setWatchlist(updated)
    }
}
