package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

class FetchValueSuspend(val mutableState: MutableState<String>, val context: AlertContext) {
    suspend fun invoke(): Any? {
        // The state value is read on each call.
        return context.source.fetchValue(mutableState.value)
    }
}
