package app.scanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syririx.scanner.data.model.CoinsSummary

// The coins, spin and payment screens in the compiled form their callers use (route tables, hand-driven code).

/** `rewardsScreen(composer, changed)` as the route table calls it. */
fun rewardsScreen(composer: Composer, changed: Int) = compose(composer) { rewardsScreen() }

/** `spinWheelScreen(composer, changed)` as the route table calls it. */
fun spinWheelScreen(composer: Composer, changed: Int) = compose(composer) { spinWheelScreen() }

/** RewardsScreens.kt's pieces as the Java and hand-driven callers name them. */
object RewardsScreens {
    /** [coinWheel] with the hand-driven composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coinStrip(colors: List<*>, rotation: Float, modifier: Modifier, composer: P.q_2, changed: Int) =
        composer.compose { coinWheel(colors as List<Color>, rotation, modifier) }

    /** [coinsSummary] as compiled code calls it. */
    @JvmStatic
    fun coinsSummary(summary: CoinsSummary?, composer: Composer, changed: Int) = compose(composer) { coinsSummary(summary) }

    @JvmStatic
    fun formatCount(value: Int): String = app.scanner.ui.formatCount(value)

    /** Sets the spin-started flag. */
    @JvmStatic
    fun updateSpinToggle(state: MutableState<Any?>, on: Boolean) {
        state.value = on
    }

    /** Sets a busy flag. */
    @JvmStatic
    fun updateToggle(state: MutableState<Any?>, on: Boolean) {
        state.value = on
    }
}
