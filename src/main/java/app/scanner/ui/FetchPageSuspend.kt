package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.LoadableSource

class FetchPageSuspend(
    val context: AlertContext,
    val first: String,
    val second: String,
    val mutableState: MutableState<String>
) {
    suspend fun invoke(): Any? {
        // context.source must be a LoadableSource or the cast throws. mutableState is read at call
        // time.
        val source = context.source as LoadableSource
        return source.fetchPage(first, second, mutableState.value)
    }
}
