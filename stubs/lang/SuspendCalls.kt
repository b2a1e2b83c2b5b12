// Stand-in forms: suspend library calls as compiled code makes them, with the continuation passed by hand (for the
// hand-written state machines), and `throwOnFailure` of the resume result.
package lang

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** `animateTo(targetState, animationSpec)` called with [continuation]: its result or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <S> SeekableTransitionState<S>.animateTo(targetState: S, animationSpec: FiniteAnimationSpec<Float>?, continuation: Continuation<*>): Any? =
    suspend { animateTo(targetState, animationSpec) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** `animate(initialValue, targetValue, animationSpec = …, block)` called with [continuation]. */
@Suppress("UNCHECKED_CAST")
fun animate(initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>, block: (Float, Float) -> Unit, continuation: Continuation<*>): Any? =
    suspend { androidx.compose.animation.core.animate(initialValue, targetValue, animationSpec = animationSpec, block = block) }
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Rethrows a failed resume result. */
fun throwOnFailure(result: Result<*>) {
    result.getOrThrow()
}
