/*
 * Calls the API's logout and returns its result unchanged.
 */
package app.scanner.ui

import app.alert.AlertContext

class LogoutCoroutine(
    private val container: AlertContext,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = container.api.logout()
}
