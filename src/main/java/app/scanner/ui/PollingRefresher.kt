package app.scanner.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.alert.AlertContext
import app.repository.SessionRepository

/**
 * Refreshes the user every 20 seconds while [enabled] is true.
 */
class PollingRefresher(
  private val enabled: MutableState<Boolean>,
  private val api: AlertContext,
) {
  suspend fun pollWhileEnabled() {
    // Checked before each refresh, so setting it false stops polling after the current delay.
    while (enabled.value) {
      try {
        (api.sessionRepository as SessionRepository).refreshUser()
      } catch (_: Throwable) {
        // Ignore errors — next tick will retry.
      }
      delay(20_000)
    }
  }
}
