/*
 * Returns a suspend lambda that later loads query through the view model's LoadableSource.
 */
package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

fun SymbolQueryContinuation(viewModel: AlertContext, query: String): suspend () -> Any? =
    { (viewModel.source as LoadableSource).load(query) }
