/*
 * Composable column content that turns a center and spread into eight symmetric price levels,
 * rendering each as a formatted label row colored for resistance or support.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.promo.UiComponents
import app.theme.AppColors

/**
 * Section card content listing the levels R1–R4 above [center] and S1–S4 below it,
 * spaced by fractions of 1.1 × [spread].
 */
class BarScaleLambda(
    val center: Double?,
    val spread: Double
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Throws if center is null, so callers must pass a value even though the type allows null.
        val mid = center!!
        val offset = spread * 1.1
        // Example: center 100 and spread 10 give offset 11, so R4 = 105.5, R1 ≈ 100.92 and S4 =
        // 94.5.
        listOf(
            "R4" to (mid + (offset / 2)),
            "R3" to (mid + (offset / 4)),
            "R2" to (mid + (offset / 6)),
            "R1" to (mid + (offset / 12)),
            "S1" to (mid - (offset / 12)),
            "S2" to (mid - (offset / 6)),
            "S3" to (mid - (offset / 4)),
            "S4" to (mid - (offset / 2))
        ).forEach { (label, value) ->
            UiComponents.renderLabelValue(
                label,
                UiComponents.formatCryptoPrice(value),
                when {
                    // Labels starting with R get the resistance color; every S label falls through
                    // to support.
                    label.startsWith("R") -> AppColors.resistance
                    else -> AppColors.support
                }
            )
        }
    }
}
