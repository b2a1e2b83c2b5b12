/*
 * Submits a login with the email and password held in Compose state, then sets the start route for
 * a logged-in user.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiException
import app.background.addStartRoute
import app.alert.AlertContext

class LoginSubmitAction(
    private val repository: AlertContext,
    private val navigator: NavController,
    private val email: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) {
    suspend fun run() {
        // Navigation happens only if logIn returns; an ApiException leaves the user here with its
        // message in error.
        try {
            // Both values must be Strings; otherwise the cast throws a ClassCastException, which
            // this catch does not handle.
            repository.sessionRepository.logIn(
                email = email.value as String,
                password = password.value as String
            )
            navigator.addStartRoute(isLoggedIn = true)
        } catch (e: ApiException) {
            error.value = e.message
        } finally {
            // Because loading is cleared in finally, it resets after success, after an
            // ApiException and after any other exception that escapes.
            loading.value = false
        }
    }
}
