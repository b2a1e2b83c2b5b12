/*
 * Reads the current text from queryState and returns whatever the store's loadableSource yields
 * for it; queryState must hold a String.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

class SearchQueryLoader(
    private val queryState: MutableState<*>,
    private val store: AlertContext,
) {
    suspend fun invoke(): Any? {
        val source = store.loadableSource
        val q = queryState.value as String
        return source.load(q)
    }
}
