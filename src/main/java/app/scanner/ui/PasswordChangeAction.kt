/*
 * Calls registerWithEmail with three values from Compose state, then shows a toast and sets the
 * start route for a logged-in user. Any ApiException message goes into result.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiException
import app.background.addStartRoute
import app.alert.AlertContext
import app.promo.UiComponents
import app.repository.SessionRepository

class PasswordChangeAction(
    private val repository: AlertContext,
    private val context: Context,
    private val navigator: NavController,
    private val password: MutableState<Any?>,
    private val confirmPassword: MutableState<Any?>,
    private val code: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val loading: MutableState<Any?>,
) {
    suspend fun run() {
        // The toast and navigation run only if registerWithEmail returns; an ApiException skips
        // both and leaves the user on this screen.
        try {
            (repository.sessionRepository as SessionRepository).registerWithEmail(
                email = password.value as String,
                name = confirmPassword.value as String,
                password = code.value as String
            )
            UiComponents.showToast(context, "Password changed — you're logged in ✅")
            navigator.addStartRoute(isLoggedIn = true)
        } catch (e: ApiException) {
            result.value = e.message
        } finally {
            // Clearing loading in finally runs on every exit path, including exceptions other than
            // ApiException, which keep propagating.
            loading.value = false
        }
    }
}
