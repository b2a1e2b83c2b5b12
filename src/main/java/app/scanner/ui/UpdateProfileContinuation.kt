package app.scanner.ui

import app.background.AppLanguage
import com.syririx.scanner.data.model.ProfileBody
import kotlinx.coroutines.CoroutineScope
import app.alert.AlertContext

suspend fun updateProfileRequest(scope: CoroutineScope, dependencies: AlertContext, language: AppLanguage) {
    dependencies.sessionRepository.setLanguage(language.getCode())
    // Signed-out users keep the language only locally, and the profile update is skipped.
    if (!dependencies.sessionRepository.isLoggedIn()) return
    // A failed remote update is ignored; the local setting is already stored.
    runCatching { dependencies.authClient.updateProfile(ProfileBody(language = language.getCode())) }
}
