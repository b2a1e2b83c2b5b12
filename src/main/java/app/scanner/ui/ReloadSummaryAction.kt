/*
 * Reloads the summary; the cast throws unless source is a LoadableSource.
 */
package app.scanner.ui

import app.alert.AlertContext
import app.api.LoadableSource

class ReloadSummaryAction(private val viewModel: AlertContext) {
    suspend operator fun invoke() = (viewModel.source as LoadableSource).reloadSummary()
}
