package app.scanner.ui

import androidx.compose.runtime.MutableState

/** A click that does nothing (a chat bubble's plain tap; its long press opens the menu). */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/** A selection row's click: [name] becomes the selection in [selected], and [visible] closes the list. */
class SelectAction(
    val name: String,
    val selected: MutableState<*>,
    val visible: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = name
        (visible as MutableState<Any?>).value = false
    }
}
