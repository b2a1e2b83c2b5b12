/*
 * Adapts PressTracker into a pointer-input block. Every new gesture gets a fresh tracker that
 * shares the scope and the visible state.
 */
package app.scanner.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer-input handler that runs [PressTracker] for every gesture. */
class PressWatcher(private val visible: MutableState<Any?>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture(PressTracker(scope, visible))
    }
}
