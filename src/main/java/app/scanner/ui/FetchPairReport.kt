/*
 * Reads symbol, timeframe and exchange from their states when it is called, then asks the loadable
 * source for that pair's report.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

suspend fun FetchPairReport(state: AlertContext, symbolState: MutableState<String>, timeframeState: MutableState<String>, exchangeState: MutableState<String>) =
    state.loadableSource.fetchPairReport(symbolState.value, timeframeState.value, exchangeState.value)
