package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

/**
 * Throws ClassCastException if dataSource is not a LoadableSource.
 */
suspend fun fetchEvents(context: AlertContext, symbol: String, interval: String): Any? = (context.dataSource as LoadableSource).query(symbol, interval)
