/*
 * Asks the context's loadable source for the scanner pairs and an optional string.
 */
package app.scanner.ui

import app.alert.AlertContext

suspend fun FetchMainData(state: AlertContext): Pair<List<ScannerPair>, String?> {
    val repo = state.loadableSource
    return repo.fetchMainData()
}
