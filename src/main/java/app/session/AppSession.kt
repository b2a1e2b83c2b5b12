package app.session

import android.content.Context
import app.alert.AlertContext

/** The app's session at start: makes the app container, which restores the stored session. */
object AppSession {
    fun initialize(context: Context) {
        AlertContext.get(context)
    }
}
