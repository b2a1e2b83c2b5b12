package app.scanner.ui

import app.alert.AlertContext
import app.api.LoadableSource

class DataLoadAction(
    private val viewModel: AlertContext
) {
    /**
     * Throws ClassCastException if the context's source is not a LoadableSource.
     */
    suspend operator fun invoke() = (viewModel.source as LoadableSource).load()
}
