package app.scanner.ui

import app.api.LoadableSource
import app.alert.AlertContext

class LoadProfileCoroutine(
    private val repository: AlertContext,
) {
    /**
     * Returns the result of loadProfile as Any?; loadableSource must be a LoadableSource.
     */
    suspend fun run(): Any? = (repository.loadableSource as LoadableSource).loadProfile()
}
