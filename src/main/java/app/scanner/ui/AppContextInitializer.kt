package app.scanner.ui

import android.content.Context
import app.alert.AlertContext as AppSession

class AppContextInitializer(private val context: Context) {
    /**
     * Uses the application context so the session keeps no Activity alive.
     */
    suspend fun invoke() { AppSession.initialize(context.applicationContext) }
}
