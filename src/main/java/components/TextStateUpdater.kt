package components

import androidx.compose.runtime.MutableState

/**
 * A text field's change handler writing into [state]: kind 25, the converter's amount, keeps the digits and one
 * decimal point; every other kind (24 a search query; 1, 2, 3 the holding form's symbol, amount
 * and price, …) keeps the text as typed.
 */
class TextStateUpdater(private val state: MutableState<in String>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        if (kind != 25) {
            state.value = input as String
            return Unit
        }
        var dot = false
        state.value = (input as String).filter { c -> c.isDigit() || c == '.' && !dot.also { dot = true } }
        return Unit
    }
}
