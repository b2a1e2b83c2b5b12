package app.scanner.ui

import com.syririx.scanner.data.model.ProfileBody
import kotlinx.coroutines.CoroutineScope
import app.alert.AlertContext

/**
 * Sets the base symbol locally, then makes a best-effort sync to the profile.
 */
suspend fun saveProfile(scope: CoroutineScope, dependencies: AlertContext, baseSymbol: String) {
    dependencies.sessionRepository.setBaseSymbol(baseSymbol)
    // A failed remote update is ignored; the local value is already stored.
    runCatching { dependencies.authClient.updateProfile(ProfileBody(baseSymbol = baseSymbol)) }
}
