package app.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.SyncRepository

/** Runs a DataStore edit block (one of the app.api Save*Lambda classes) on a preferences store. */
object CoroutineRunner {
    /**
     * The same as `store.edit { … }` with [block] as the edit; the settings readers see the result
     * when this returns. Returns the stored preferences.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences =
        run(store, block as suspend (MutablePreferences) -> Unit)

    suspend fun runWithContext(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences = execute(store, block)

    suspend fun run(store: DataStore<Preferences>, block: Function2<*, *, *>): Preferences = execute(store, block)

    /** Runs [block] as the edit, with the preferences as its receiver. */
    suspend fun update(store: DataStore<Preferences>, block: suspend MutablePreferences.() -> Unit): Preferences =
        run(store) { it.block() }

    @JvmName("runBlock")
    suspend fun run(store: DataStore<Preferences>, block: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(block).also { SyncRepository.edited(store) }
}
