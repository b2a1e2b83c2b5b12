package app.scanner.ui

import app.alert.AlertContext as AppContainer

class LogoutCoroutine(
    private val container: AppContainer,
) : suspend () -> Any? {
    /**
     * Passes through whatever api.logout returns, typed as Any?.
     */
    override suspend fun invoke(): Any? = container.api.logout()
}
