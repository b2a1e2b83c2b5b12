package app.scanner.ui

import app.scanner.core.App

/**
 * Refresh coroutine. Calls the refresh request of the API held by [api].
 */
class RefreshCoroutine(private val api: App) {
    /**
     * The result is untyped, so callers must cast what refresh returns.
     */
    suspend operator fun invoke(): Any? = api.scannerApi.refresh()
}
