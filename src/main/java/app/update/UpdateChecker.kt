package app.update

import android.content.Context
import app.alert.AlertContext

/** Compares the version the server offers with the installed one and publishes a newer one in [UpdateNotifier]. */
object UpdateChecker {
    fun isUpdateAvailable(context: Context): Boolean {
        val share = AlertContext.get(context).configRepository.getConfig().share ?: return false
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        if (share.versionCode <= installed) return false
        UpdateNotifier.available.value = UpdateInfo(share.versionCode, share.versionName)
        return true
    }
}
