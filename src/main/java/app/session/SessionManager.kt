package app.session

import android.app.Activity
import androidx.datastore.preferences.core.edit
import app.alert.AlertContext
import app.api.StoreKeys
import kotlinx.coroutines.flow.first

/** The session as a screen reloads it from a stored login. */
object SessionManager {
    /**
     * Signs in again with the login stored under "saved_login" ("email|password", split at the first '|'), then restarts
     * [activity] on the new session; unless [rememberEmail] is set, the stored login is dropped once used.
     */
    suspend fun reload(activity: Activity, rememberEmail: Boolean) {
        val container = AlertContext.get(activity)
        val store = container.sync.store
        val login = store.data.first()[StoreKeys.savedLoginKey] ?: return
        container.sessionRepository.logInAndSync(login.substringBefore('|'), login.substringAfter('|'))
        if (!rememberEmail) store.edit { it.remove(StoreKeys.savedLoginKey) }
        activity.recreate()
    }
}
