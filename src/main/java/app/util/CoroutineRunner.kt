package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Runs a DataStore edit block (one of the app.api Save*Lambda classes) on a preferences store. */
object CoroutineRunner {
    /** The same as `store.edit { … }` with [block] as the edit; returns the stored preferences. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences =
        store.edit(block as suspend (MutablePreferences) -> Unit)

    suspend fun runWithContext(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences = execute(store, block)

    suspend fun run(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences = execute(store, block)
}
