package components

import androidx.compose.runtime.MutableState

/**
 * A text field's change handler writing into [state]; kind 25, the converter's amount, keeps the digits and one decimal
 * point, every other kind (the holding form's symbol, amount and price: 1, 2, 3) keeps the text as typed.
 */
class TextStateUpdater(private val state: MutableState<in String>, private val kind: Int) : h5.c_2 {
    override fun invoke(input: Any?): Any? {
        var dot = false
        state.value = if (kind != 25) input as String else (input as String).filter { c -> c.isDigit() || c == '.' && !dot.also { dot = true } }
        return Unit
    }
}
