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
import app.alert.AlertContext

/** Click handler for the spin button: marks the spin as started and launches [SpinCoroutine]. */
class SpinLauncher(
    private val started: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val startTime: Long,
    private val api: AlertContext,
    private val instrument: String,
    private val summary: CoinsSummary,
    private val wheelRotation: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val balance: MutableIntState,
    private val leftToday: MutableIntState,
    private val coins: MutableState<Int>,
    private val cooldownUntil: MutableLongState,
    private val spinning: MutableState<Boolean>
) : () -> Unit {

    /**
     * The shared flag is set synchronously, so the caller sees the spin as started before the
     * coroutine runs.
     */
    override fun invoke() {
        started.element = true
        // The spin runs in the caller's scope, so its lifetime is tied to that scope.
        // SpinCoroutine clears spinning when it ends, on success or on error.
        scope.launch {
            SpinCoroutine.run(startTime, api, instrument, summary, wheelRotation, context, balance, leftToday, coins, cooldownUntil, spinning)
        }
    }
}
