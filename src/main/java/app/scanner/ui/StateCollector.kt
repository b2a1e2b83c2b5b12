package app.scanner.ui

import androidx.compose.runtime.MutableState
import input.PointerArea

class StateCollector(private val stateHolder: MutableState<Int>) : suspend (t0.E_2) -> Unit {
    /**
     * The same scope goes to the call and to the lambda.
     */
    override suspend fun invoke(scope: t0.E_2) {
        s.a1_2.d(scope, null, ProgressSetterLambda(PointerArea(scope), stateHolder, 0))
    }
}
