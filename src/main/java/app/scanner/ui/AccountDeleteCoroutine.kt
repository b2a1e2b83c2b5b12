/*
 * Deletes the account with the entered password: success shows a toast, an ApiException puts its
 * display message in the error state, and loading is cleared in every outcome.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.alert.AlertContext
import app.promo.UiComponents
import kotlinx.coroutines.CoroutineScope

class AccountDeleteCoroutine(
    private val container: AlertContext,
    private val context: Context,
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            container.sessionRepository.deleteAccount(password.value)
            UiComponents.showToast(context, "Your account was deleted")
        } catch (e: ApiException) {
            error.value = e.displayMessage
        } finally {
            // The finally block also clears loading when a non-ApiException escapes.
            loading.value = false
        }
    }
}
