/*
 * Runs as a suspend lambda that brings a seekable navigation transition to rest. Each run starts
 * from create, which copies the three values into a fresh instance and stores the coroutine scope.
 * invokeSuspend then works as a state machine on label. The first step either animates the state
 * to target or plays its fraction back to 0, and the later steps only rethrow a failed result when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import app.transitions.InfoBanner
import kotlin.coroutines.jvm.internal.SuspendLambda
import lang.animate
import lang.animateTo
import lang.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Settles the seekable navigation transition on [target]. */
class ScrollToItemCoroutine(
    val transitionState: SeekableTransitionState<NavBackStackEntry>,
    val target: NavBackStackEntry,
    val transition: Transition<NavBackStackEntry>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the first step, 1 after animateTo suspended, 2 after the fraction
     * animation suspended.
     */
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToItemCoroutine(transitionState, target, transition, completion).also { it.scope = value } as Continuation<Unit>

    /**
     * Each call builds a new instance through create and runs its first step at once with a
     * successful Unit result.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScrollToItemCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                val scope = scope as CoroutineScope
                // If the transition state is not yet on target, it animates there. Otherwise the remaining
                // fraction plays back to 0 over the same share of the full duration.
                if (transitionState.currentState != target) {
                    // label is set before the suspending call, so a resume lands in the branch
                    // that only checks the result.
                    label = 1
                    if (transitionState.animateTo(target, null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                // Total transition duration in milliseconds.
                val totalMillis = transition.totalDurationNanos / 1000000
                // For example, 700_000_000 ns gives totalMillis 700, and a fraction of 0.4 gives a
                // 280 ms tween.
                val lengthMillis = (transitionState.fraction * totalMillis).toInt()
                // A fraction of 0 gives a tween of zero length.
                val animation = tween<Float>(lengthMillis)
                val remaining = transitionState.fraction
                // The frame callback passed to animate is built from the scope, the state and the
                // target.
                val onFrame = InfoBanner(3, scope, transitionState, target)
                label = 2
                if (animate(remaining, 0f, animation, onFrame, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Reached on resume after either animation. A failed result is rethrown; otherwise the
            // run ends with Unit.
            1 -> {
                throwOnFailure(result)
                return Unit
            }
            2 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
