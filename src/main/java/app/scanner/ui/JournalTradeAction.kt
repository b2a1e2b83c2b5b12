package app.scanner.ui

import androidx.compose.runtime.MutableState

/** The journal trade's button (kind 18): clears [state], closing what it holds open. */
class JournalTradeAction(private val state: MutableState<*>?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
