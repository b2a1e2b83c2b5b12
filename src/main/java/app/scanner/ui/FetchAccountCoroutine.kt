package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

class FetchAccountCoroutine(
    private val repository: AlertContext,
    private val email: String,
) {
    suspend fun run(): Any? {
        // Returns the result of fetchAccount unchanged; loadableSource must be a LoadableSource.
        return (repository.loadableSource as LoadableSource).fetchAccount(email)
    }
}
