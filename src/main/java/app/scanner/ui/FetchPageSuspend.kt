/*
 * Wraps a page fetch as a suspend call that passes its two fixed strings and the state's current
 * value to the context's source.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

class FetchPageSuspend(
    val context: AlertContext,
    val first: String,
    val second: String,
    val mutableState: MutableState<String>
) {
    suspend fun invoke(): Any? {
        // mutableState is read at call time.
        return context.source.fetchPage(first, second, mutableState.value)
    }
}
