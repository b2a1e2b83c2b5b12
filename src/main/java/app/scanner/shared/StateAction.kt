package app.scanner.shared

import androidx.compose.runtime.MutableState

/** A click that clears [state] (kind 27: closes the chat message menu, which is open while it holds a message). */
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
