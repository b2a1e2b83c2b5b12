/*
 * Suspends on the view model source's load and returns its result.
 */
package app.scanner.ui

import app.alert.AlertContext

class DataLoadAction(
    private val viewModel: AlertContext
) {
    suspend operator fun invoke() = viewModel.source.load()
}
