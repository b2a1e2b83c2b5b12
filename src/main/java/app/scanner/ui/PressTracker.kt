package app.scanner.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * One gesture of [PressWatcher] on [scope]: [visible] is true from the first press until the pointer is lifted or the
 * gesture is cancelled. A lambda, as the pointer scope's restricted suspension requires.
 */
@Suppress("UNUSED_PARAMETER")
fun PressTracker(scope: PointerInputScope, visible: MutableState<Any?>): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    visible.value = true
    waitForUpOrCancellation()
    visible.value = false
}
