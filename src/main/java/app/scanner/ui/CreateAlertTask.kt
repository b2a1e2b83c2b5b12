/*
 * Creates an alert from form state through the session repository. On success it shows a toast and
 * calls onSuccess. A payment-required error closes the form and opens the paywall, and any other
 * ApiException is shown through errorMessage.
 */
package app.scanner.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import app.promo.UiComponents.showToast
import app.api.ApiException

class CreateAlertTask(
    private val viewModel: AlertContext,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,
    private val navigator: NavController,
    private val symbolInput: MutableState<String?>,
    private val typeInput: MutableState<String?>,
    private val conditionInput: MutableState<String?>,
    private val noteInput: MutableState<String?>,
    private val targetInput: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val isSaving: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
                try {
                    // A null text input is sent as empty. The target is parsed leniently: "12.5"
                    // becomes 12.5, while "" or "abc" becomes null.
                    viewModel.sessionRepository.createAlert(symbolInput.value.orEmpty(), typeInput.value.orEmpty(), conditionInput.value.orEmpty(), noteInput.value.orEmpty(), targetInput.value.toDoubleOrNull())
                    showToast(context, "Alert created ✅")
                    onSuccess()
                } catch (ex: ApiException) {
                    // onDismiss runs before the paywall route is pushed. The source is URL-encoded
                    // into its query parameter.
                    if (ex.isPaymentRequired()) {
                        onDismiss()
                        navigator.navigate("paywall?source=${Uri.encode("alert_create")}")
                    } else {
                        errorMessage.value = ex.message
                    }
                } finally {
                    // Runs on every exit, including exceptions other than ApiException that
                    // propagate past the catch. Only the reset to false happens here.
                    isSaving.value = false
                }
    }
}
