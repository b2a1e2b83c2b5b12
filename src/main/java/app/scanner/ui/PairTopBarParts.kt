package app.scanner.ui

import android.content.Context
import androidx.navigation.NavController
import app.alert.AlertContext
import app.coroutine.context.ComposableContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ComposableLambda

// The pair screen's top-bar actions (PaywallScreenLambda kind 1): back, and the watchlist star.

/** Back from the pair screen opened from [source] for [route]. */
class DismissAction(private val nav: NavController, private val source: String, private val route: String, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        nav.popBackStack()
    }
}

/** The star: takes [symbol] off the watchlist, or adds it within the plan's limit (10 free, 200 Premium). */
class WatchlistStarAction(
    private val scope: CoroutineScope,
    private val store: AlertContext,
    private val symbol: String,
    private val isPremium: Boolean,
    private val context: Context,
    private val nav: NavController,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            if (symbol in store.authClient.watchlist.value) WatchlistToggle(store, symbol, false).invoke()
            else WatchlistLimitCheck(store, symbol, isPremium, context, nav).invoke()
        }
    }
}

object ScannerSlots {
    /** The back arrow (ComposableContent kind 21). */
    @JvmField
    val backArrowIcon: ComposableLambda = ComposableLambda(-1205437390, ComposableContent(21), false)
}
