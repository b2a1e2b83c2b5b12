package app.scanner.ui

import androidx.compose.runtime.MutableState

/** A text field's change handler that writes the typed text into [state]; the holding form's symbol (1), amount (2) and price (3). */
class StateSetterLambda(private val state: MutableState<in String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
