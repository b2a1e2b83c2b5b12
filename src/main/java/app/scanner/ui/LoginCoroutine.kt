/*
 * Wraps a login call as a suspend lambda that reads the username and password state values at call
 * time, not at construction. It returns whatever login returns. The service must be a
 * LoadableSource, or the cast throws.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.api.LoadableSource
import app.core.ServiceHolder

internal class LoginCoroutine(
    private val repository: ServiceHolder,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return (repository.service as LoadableSource).login(username.value, password.value)
    }
}
