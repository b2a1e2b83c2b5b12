/*
 * Acts as a suspending pointer-input handler: it wraps the scope in a PointerArea and passes it,
 * the caller's Int state and zero to a ProgressSetterLambda.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import input.PointerArea

class StateCollector(private val stateHolder: MutableState<Int>) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        s.a1_2.d(scope, null, ProgressSetterLambda(PointerArea(scope), stateHolder, 0))
    }
}
