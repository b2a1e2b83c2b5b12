/*
 * Finishes a wheel spin: it pads the wait to a minimum, asks the service for the outcome, turns
 * the wheel so the pointer lands on the returned segment, then copies balance, daily count, coins
 * and cooldown into the caller's states.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.promo.UiComponents
import com.syririx.scanner.data.model.CoinsSummary
import kotlinx.coroutines.delay
import kotlin.random.Random
import app.alert.AlertContext

/** Runs a wheel spin: waits out the minimum delay, fetches the result, animates the wheel and updates the counters. */
object SpinCoroutine {
    suspend fun run(
        startedAt: Long,
        container: AlertContext,
        token: String,
        summary: CoinsSummary,
        wheelRotation: Animatable<Float, AnimationVector1D>,
        context: Context,
        balance: MutableIntState,
        leftToday: MutableIntState,
        coins: MutableState<Int>,
        cooldownUntil: MutableLongState,
        spinning: MutableState<Boolean>
    ) {
        // Waits until at least 5.5 s have passed since startedAt.
        val remaining = 5500L - (System.currentTimeMillis() - startedAt)
        // If 5.5 s have already passed, no delay is added.
        if (remaining > 0) delay(remaining)
        try {
            // The result index comes from the server; the wheel animates to land on it.
            val spinResult = container.service.spin(token)
            val wSize = summary.spin.wheel.size
            // An empty wheel is treated as one segment so the division never hits zero.
            val seg = 360f / (if (wSize >= 1) wSize else 1)
            // Jitter stays within 30% of a segment either side of its centre, so the stop remains
            // inside the segment.
            val jitter = (Random.nextFloat() - 0.5f) * seg * 0.6f
            val cur = wheelRotation.value
            // Snaps back to the last whole turn and adds six more: cur 400 gives 360 + 2160 =
            // 2520.
            val base = cur - (cur % 360f) + 360f * 6
            // With 8 segments of 45° and index 2, the offset is 360 − 112.5 = 247.5, so the target
            // is 2767.5 plus jitter.
            val target = 360f - (spinResult.index + 0.5f) * seg + base + jitter
            wheelRotation.animateTo(target, tween(durationMillis = 4200, easing = CubicBezierEasing(0.15f, 0.85f, 0.25f, 1f)))
            balance.intValue = spinResult.balance; leftToday.intValue = spinResult.leftToday; coins.value = spinResult.coins
            // Cooldown arrives in seconds and is stored as an absolute millisecond deadline.
            cooldownUntil.longValue = summary.spin.cooldown * 1000L + System.currentTimeMillis()
        } catch (e: ApiException) {
            // Only API errors become a toast; other exceptions still propagate once the finally
            // block has run.
            UiComponents.showToast(context, e.message)
        } finally {
            // Runs on success and on failure, so the spinning flag is cleared whichever way the
            // try block ends.
            spinning.value = false
        }
    }
}
