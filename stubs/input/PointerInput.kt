// Stand-in names: the compiled-form code's names for compose-ui's SuspendingPointerInputFilterKt and foundation's
// horizontal drag detector.
@file:Suppress("UNCHECKED_CAST")

package input

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInput {
    /** `modifier.pointerInput(key, block)` */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}

/** `detectHorizontalDragGestures(onHorizontalDrag = onDrag)`, each change handed on as a [PointerChange]. */
suspend fun PointerInputScope.collectWith(onDrag: Function2<*, *, *>) =
    detectHorizontalDragGestures { change, amount ->
        (onDrag as (PointerChange, Float) -> Any?).invoke(PointerChange(change.position.packedValue), amount)
    }
