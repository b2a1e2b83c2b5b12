package data

import androidx.datastore.preferences.core.MutablePreferences

/** The edit block that clears every stored setting. */
class ResetAction : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
