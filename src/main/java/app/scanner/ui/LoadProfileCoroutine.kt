package app.scanner.ui

import app.alert.AlertContext

class LoadProfileCoroutine(
    private val repository: AlertContext,
) {
    /**
     * Returns the result of loadProfile as Any?.
     */
    suspend fun run(): Any? = repository.loadableSource.loadProfile()
}
