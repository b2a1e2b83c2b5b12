/*
 * Draws seven price levels around pivot, each with a label, a value from
 * UiComponents.formatMarketPrice and a colour. Levels sit at pivot plus or minus 0.382, 0.618 and
 * 1.0 times range: pivot 100 and range 20 give R3 120, R2 112.36, R1 107.64, P 100, S1 92.36, S2
 * 87.64 and S3 80.
 */
package app.scanner.ui

import app.promo.UiComponents
import app.theme.AppColors

class PivotLevelsContent(
    @JvmField val pivot: Double,
    @JvmField val range: Double,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as P.q_2
        val changed = flags as Int
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            listOf(
                ("R3" to (pivot + range)),
                ("R2" to (pivot + (0.618 * range))),
                ("R1" to (pivot + (0.382 * range))),
                ("P" to pivot),
                ("S1" to (pivot - (0.382 * range))),
                ("S2" to (pivot - (0.618 * range))),
                ("S3" to (pivot - range)),
            ).forEach { (label, value) ->
                // Resistance and support levels get their own colours
                UiComponents.renderLabelValue(
                    label, UiComponents.formatMarketPrice(value),
                    if (label.startsWith("R")) AppColors.negative else if (label.startsWith("S")) AppColors.positive else AppColors.accent,
                    composer, 0, 0
                )
            }
        }
        return Unit
    }
}
