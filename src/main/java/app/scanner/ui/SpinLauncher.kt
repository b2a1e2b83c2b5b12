/*
 * Starts a reward-gated wheel spin: SpinTokenLoader fetches a spin token, then passes
 * ActionDispatcher.dispatch a RewardHandler plus two other callbacks that share one Boolean flag
 * and the started state. When the reward callback runs, RewardHandler sets that flag and launches
 * SpinCoroutine with the token and the states to update.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.syririx.scanner.data.model.CoinsSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import app.alert.AlertContext
import android.app.Activity
import app.task.ActionDispatcher
import app.api.ApiException
import app.task.DelayedActionRunner
import app.promo.UiComponents

/** Click handler for the spin button: marks the spin as started and launches [SpinCoroutine]. */
class RewardHandler(
    private val started: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val startTime: Long,
    private val container: AlertContext,
    private val token: String,
    private val summary: CoinsSummary,
    private val wheelRotation: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val balance: MutableIntState,
    private val leftToday: MutableIntState,
    private val coins: MutableState<Int>,
    private val cooldownUntil: MutableLongState,
    private val spinning: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Set before launching so the callback sharing this flag can tell this handler ran.
        started.element = true
        scope.launch {
            SpinCoroutine.run(startTime, container, token, summary, wheelRotation, context, balance, leftToday, coins, cooldownUntil, spinning)
        }
    }
}

/**
 * Suspend lambda that gets a spin token and wires up the spin callbacks; run uses the stored
 * scope, not the one passed to invoke.
 */
class SpinTokenLoader(
    @JvmField val container: AlertContext,
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    @JvmField val started: MutableState<Any?>,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val summary: CoinsSummary,
    @JvmField val wheelRotation: Animatable<Float, AnimationVector1D>,
    @JvmField val balance: MutableIntState,
    @JvmField val leftToday: MutableIntState,
    @JvmField val won: MutableState<Any?>,
    @JvmField val cooldownUntil: MutableLongState,
    @JvmField val noAdMessage: String,
    @JvmField val watchFullAdMessage: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Requests a spin token, then hands over to the dispatcher
    suspend fun run() {
        val token: String
        try {
            token = container.spinRepository.spin().token
        } catch (e: ApiException) {
            UiComponents.showToast(context, e.message)
            // A failed token request resets started to false and dispatches nothing.
            started.value = false
            return
        }
        // Recorded right after the token arrives, so SpinCoroutine's 5.5 s minimum counts from
        // this point.
        val startedAt = System.currentTimeMillis()
        // Shared between the reward and dismiss callbacks
        val sharedRef = Ref.BooleanRef()
        // The Any? states are cast unchecked: won becomes the coins state and started becomes the
        // spinning flag, so SpinCoroutine's finally clears the same started state.
        ActionDispatcher.dispatch(
            activity,
            RewardHandler(
                sharedRef, scope, startedAt, container, token, summary, wheelRotation, context, balance, leftToday,
                won as MutableState<Int>, cooldownUntil, started as MutableState<Boolean>
            ),
            ActionDispatcher(10, context, noAdMessage, started),
            DelayedActionRunner(sharedRef, context, watchFullAdMessage, started),
        )
    }
}
