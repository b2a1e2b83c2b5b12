package app.scanner.ui

import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stores the markets the user trades ("crypto", "forex" or "both"); Home and the scanner default to them. */
fun selectMarket(scope: CoroutineScope, container: AlertContext, market: String) {
    scope.launch { container.setMarket(market) }
}
