package app.scanner.ui

import app.scanner.core.App

/**
 * Fetch coroutine. Calls the fetch request of the API held by [client].
 */
class FetchCoroutine(private val client: App) {
    /**
     * The result is untyped, so callers must cast what fetch returns.
     */
    suspend operator fun invoke(): Any? = client.scannerApi.fetch()
}
