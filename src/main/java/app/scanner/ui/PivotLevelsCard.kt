/*
 * Draws classic pivot levels from a high, a low, a pivot and a range passed in by the caller, one
 * labelled row per level.
 */
package app.scanner.ui

import androidx.compose.runtime.Composable
import app.promo.UiComponents
import app.theme.AppColors

/** Pivot levels card: resistances R1–R3, pivot P and supports S1–S3. */
class PivotLevelsCard(
    private val high: Double?,
    private val low: Double?,
    private val pivot: Double,
    private val range: Double
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // Both bounds must be non-null here or the !! throws.
        val high = this.high!!
        val low = this.low!!
        // With high 110, low 90, pivot 100 and range 20: R3 130, R2 120, R1 110, P 100, S1 90, S2
        // 80, S3 70.
        val levels = listOf(
            "R3" to high + 2 * (pivot - low), "R2" to pivot + range,
            "R1" to 2 * pivot - low, "P" to pivot,
            "S1" to 2 * pivot - high, "S2" to pivot - range,
            "S3" to low - 2 * (high - pivot)
        )
        // Resistances use the negative colour, supports the positive one, and P the neutral one.
        for ((label, value) in levels) UiComponents.renderLabelValue(label, UiComponents.formatCryptoPrice(value), if (label.startsWith("R")) AppColors.negative else if (label.startsWith("S")) AppColors.positive else AppColors.neutral)
    }
}
