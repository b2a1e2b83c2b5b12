/*
 * Builds a signup body from the form's state values and registers it through the session
 * repository, then navigates to the main screen. An ApiException writes its display message to the
 * error state, and loading is cleared in every outcome.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.ApiException
import app.background.AppNavGraph
import app.alert.AlertContext
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class SignupCoroutine(
    private val container: AlertContext,
    private val navController: NavController,
    private val name: MutableState<String>,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val country: MutableState<String>,
    private val experience: MutableState<String>,
    private val goal: MutableState<String>,
    private val contact: MutableState<String>,
    private val contactType: MutableState<String>,
    private val referralCode: MutableState<String>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // the placeholder entry of the country picker is sent as an empty country
            val selectedCountry = country.value.trim().takeIf { it != "Country not in the list" } ?: ""
            // the contact is only sent when it or its type was filled in
            val contactValue = contact.value.takeIf { contactType.value.isNotBlank() || it.isNotBlank() } ?: ""
            // Name and country are trimmed, but email and password are sent exactly as typed. The
            // fixed "both" and true values and the device language code, such as "en", are
            // positional, so the argument order must match SignupBody's constructor.
            val body = SignupBody(
                name.value.trim(),
                email.value,
                password.value,
                selectedCountry,
                "both",
                true,
                experience.value,
                goal.value,
                contactValue,
                contactType.value,
                Locale.getDefault().language,
                referralCode.value,
            )
            container.sessionRepository.signUp(body)
            // Navigation runs only after signUp returns without throwing, so a failed signup stays
            // on this screen with its error shown.
            AppNavGraph.navigateToMain(navController, false)
        } catch (e: ApiException) {
            error.value = e.displayMessage
        } finally {
            loading.value = false
        }
    }
}
