package app.scanner.sync

import app.alert.AlertContext
import app.repository.SessionRepository

// Refreshes the user through the session repository; failures are ignored.
class UserLoadCoroutine(private val repository: AlertContext) {
    suspend fun run() {
        // A failed cast or refresh is swallowed, so the caller never sees it.
        runCatching {
            val sessionRepository = repository.sessionRepository as SessionRepository
            sessionRepository.refreshUser()
        }
    }
}
