/*
 * Renders a column of Fibonacci price levels for a high/low swing: retracement ratios when kind is
 * 0, extension ratios for any other kind, and each price is measured from the high or the low
 * according to the direction state.
 */
package app.scanner.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope

import java.util.Locale
import app.theme.AppColors
import app.theme.AppColors as ThemeColors
import app.promo.UiComponents.formatCryptoPrice
import app.promo.UiComponents.renderLabelValue

class FibLevelsSection(
    private val kind: Int,
    private val highPrice: Double?,
    private val range: Double,
    private val lowPrice: Double?,
    private val direction: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
                if (kind == 0) {
                    FibonacciToolScreen.retracementRatios.forEach { level ->
                        val price = if (direction.value == "up") (highPrice!! - range * level) else (lowPrice!! + range * level)
                        // Exact double equality, so only ratios stored as exactly 0.5 or 0.618 get
                        // the marker and the accent colour. The label reads "61.8%" for 0.618.
                        val isKey = level == 0.5 || level == 0.618
                        renderLabelValue(
                            String.format(Locale.US, "%.1f%%", level * 100) + if (isKey) " ✨" else "",
                            formatCryptoPrice(price),
                            if (isKey) AppColors.accent else ThemeColors.mutedText,
                        )
                    }
                } else {
                    FibonacciToolScreen.extensionRatios.forEach { level ->
                        val price = if (direction.value == "up") (highPrice!! + range * level) else (lowPrice!! - range * level)
                        renderLabelValue(
                            String.format(Locale.US, "%.1f%%", level * 100),
                            formatCryptoPrice(price),
                            AppColors.up,
                        )
                    }
                }
    }
}
