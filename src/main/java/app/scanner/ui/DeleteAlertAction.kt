/*
 * Dismisses one alert rule through the session repository, swallowing any exception, then runs the
 * callback whether or not the dismissal threw.
 */
package app.scanner.ui

import com.syririx.scanner.data.model.AlertRule

import app.alert.AlertContext

class DeleteAlertAction(
    private val callbacks: () -> Unit,
    private val repository: AlertContext,
    private val rule: AlertRule
) {
    suspend operator fun invoke() {
        runCatching {
            repository.sessionRepository.dismissAlert(rule.id)
        }
        
        callbacks()
    }
}
