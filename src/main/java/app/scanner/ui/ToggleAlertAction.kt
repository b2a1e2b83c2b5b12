/*
 * Sets one alert rule's enabled flag via the session repository cast to SessionRepository. If that
 * throws, including a failed cast, it toasts the error message or "Failed", and the callback runs
 * either way.
 */
package app.scanner.ui

import android.content.Context

import com.syririx.scanner.data.model.AlertRule

import app.repository.SessionRepository
import app.alert.AlertContext
import app.promo.UiComponents.showToast

class ToggleAlertAction(
    private val callbacks: () -> Unit,
    private val repository: AlertContext,
    private val rule: AlertRule,
    private val enabled: Boolean,
    private val context: Context
) {
    suspend operator fun invoke() {
        runCatching {
            (repository.sessionRepository as SessionRepository).setAlertEnabled(rule.id, enabled)
        }.onFailure { error ->
            showToast(context, error.message ?: "Failed")
        }
        
        callbacks()
    }
}
