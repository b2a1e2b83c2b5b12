package components

import androidx.compose.runtime.MutableState

/** A text field's change handler writing into [state]; kind 25, the converter's amount, keeps the digits and one decimal point. */
class TextStateUpdater(private val state: MutableState<String>, private val kind: Int) : h5.c_2 {
    override fun invoke(input: Any?): Any? {
        var dot = false
        state.value = (input as String).filter { c -> c.isDigit() || c == '.' && !dot.also { dot = true } }
        return Unit
    }
}
