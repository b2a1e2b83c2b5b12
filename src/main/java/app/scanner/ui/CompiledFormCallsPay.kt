package app.scanner.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.promo.UiComponents
import app.widgets.Dimens
import com.syririx.scanner.data.model.CoinsSummary

// The coins, spin and payment screens in the compiled form their callers use (route tables, hand-driven code).

/** `rewardsScreen(composer, changed)` as the route table calls it. */
fun rewardsScreen(composer: Composer, changed: Int) = compose(composer) { rewardsScreen() }

/** `spinWheelScreen(composer, changed)` as the route table calls it. */
fun spinWheelScreen(composer: Composer, changed: Int) = compose(composer) { spinWheelScreen() }

/** `PremiumPlans(source, composer, changed)` as the route table calls it. */
fun PremiumPlans(source: String, composer: Composer, changed: Int) = compose(composer) { PremiumPlans(source) }

/** `CryptoPaymentForm(plan, period, composer, changed)` as the route table calls it. */
fun CryptoPaymentForm(plan: String, period: String, composer: Composer, changed: Int) =
    compose(composer) { CryptoPaymentForm(plan, period) }

/** `PaymentHistoryScreen(composer, changed)` as the route table calls it. */
fun PaymentHistoryScreen(composer: Composer, changed: Int) = compose(composer) { PaymentHistoryScreen() }

/** The profile-section title row ([UiComponents.renderFieldRow] with its value left out) as PaymentsScreenContent calls it. */
fun UiComponents.renderFieldRow(label: String, value: String?, a: Any?, b: Any?, composer: Composer, changed: Int, default: Int) =
    compose(composer) { renderFieldRow(label, value ?: "") }

/** [Dimens.separator] with both arguments left out, under the name PaymentsScreenContent calls it by. */
fun Dimens.headerItem(modifier: Modifier?, vertical: Boolean, composer: Composer, changed: Int, default: Int) =
    separator(modifier, vertical, P.q_2(composer), changed, default)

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
