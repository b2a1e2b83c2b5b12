package app.options

import androidx.compose.runtime.MutableState

/** An option row's click (kind 1): hands [reply] to [onSelect] and closes the list held open by [visible]. */
class OptionAction(
    val onSelect: Function1<*, *>,
    val reply: String,
    val visible: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (String) -> Any?)(reply)
        (visible as MutableState<Any?>).value = false
    }
}
