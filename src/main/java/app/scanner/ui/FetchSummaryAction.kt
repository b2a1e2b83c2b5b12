/*
 * Suspends while the view model's source fetches its summary, returning that result.
 */
package app.scanner.ui

import app.alert.AlertContext

class FetchSummaryAction(private val viewModel: AlertContext) {
    suspend operator fun invoke() = viewModel.source.fetchSummary()
}
