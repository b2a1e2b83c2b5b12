package app.scanner.ui

import androidx.datastore.preferences.core.MutablePreferences
import app.api.StoreKeys

/** Stores [ids] as the users whose chat messages are hidden. */
fun MutablePreferences.SaveMutedUsers(ids: Set<String>) {
    this[StoreKeys.blockedUsersKey] = ids
}
