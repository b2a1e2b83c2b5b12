package app.update

import android.content.Context
import app.alert.AlertContext

/** Compares the version the server offers with the installed one. */
object UpdateChecker {
    fun isUpdateAvailable(context: Context): Boolean {
        val offered = AlertContext.get(context).configRepository.getConfig().share?.versionCode ?: 0
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return offered > info.longVersionCode
    }
}
