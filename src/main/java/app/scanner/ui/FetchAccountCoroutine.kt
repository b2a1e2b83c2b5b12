package app.scanner.ui

import app.alert.AlertContext

class FetchAccountCoroutine(
    private val repository: AlertContext,
    private val email: String,
) {
    suspend fun run(): Any? {
        // Returns the result of fetchAccount unchanged.
        return repository.loadableSource.fetchAccount(email)
    }
}
