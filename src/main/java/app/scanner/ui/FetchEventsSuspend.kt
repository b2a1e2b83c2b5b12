/*
 * Passes symbol and interval straight to the context data source's query.
 */
package app.scanner.ui

import app.alert.AlertContext

suspend fun fetchEvents(context: AlertContext, symbol: String, interval: String): Any? = context.dataSource.query(symbol, interval)
