package app.scanner.ui

import androidx.compose.runtime.MutableState

class StateCollector(private val stateHolder: MutableState<Int>) {
    /**
     * The same scope goes to the call and to the lambda.
     */
    suspend operator fun invoke(scope: t0.E_2) {
        s.a1_2.d(scope, null, ProgressSetterLambda(scope, stateHolder, 0))
    }
}
