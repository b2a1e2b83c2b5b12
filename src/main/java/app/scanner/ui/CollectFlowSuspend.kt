package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** The crypto-hours chart's drag handler: a horizontal drag moves the picked time of day ([collectProgress]). */
class CollectFlowSuspend(private val progressState: MutableState<Float>) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = collectProgress(scope, progressState)
}
