// Stand-in name: the decompiled-form code's name for compose-ui's SuspendingPointerInputFilterKt.
@file:Suppress("UNCHECKED_CAST")

package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInput {
    /** `modifier.pointerInput(key, block)` */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
