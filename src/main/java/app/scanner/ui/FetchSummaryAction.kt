package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

class FetchSummaryAction(private val viewModel: AlertContext) {
    /**
     * Throws ClassCastException unless the context's source is a LoadableSource.
     */
    suspend operator fun invoke() = (viewModel.source as LoadableSource).fetchSummary()
}
