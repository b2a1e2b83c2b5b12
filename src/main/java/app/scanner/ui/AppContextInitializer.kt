/*
 * Hands the application context, rather than the given context, to AlertContext.initialize.
 */
package app.scanner.ui

import android.content.Context
import app.alert.AlertContext

class AppContextInitializer(private val context: Context) {
    suspend fun invoke() { AlertContext.initialize(context.applicationContext) }
}
