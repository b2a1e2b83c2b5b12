package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.LoadableSource

class FetchValueSuspend(val mutableState: MutableState<String>, val context: AlertContext) {
    suspend fun invoke(): Any? {
        // context.source must be a LoadableSource. The state value is read on each call.
        val source = context.source as LoadableSource
        return source.fetchValue(mutableState.value)
    }
}
