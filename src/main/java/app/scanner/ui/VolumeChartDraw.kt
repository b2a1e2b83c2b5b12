/*
 * Draws hourly volume bars in 24 equal slots, then a white vertical line at the current time. When
 * an hour is selected, it also draws a thicker selection line. Both line positions arrive as
 * fractions of the width, and selectedHour is read only to decide whether to draw the selection
 * line.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppColors
import com.syririx.scanner.data.model.CryptoHour
import app.theme.AppColors.levelColor

class VolumeChartDraw(
    private val nowFraction: Float,
    private val selectedFraction: Float,
    private val currentHour: Int,
    private val selectedHour: MutableState<Float?>,
    private val hours: List<CryptoHour>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val slotWidth = drawScope.size.width / 24f
        for (entry in hours) {
            // Volume/100 is clamped to 0.04..1 and scaled by the height minus 8. For a height of
            // 108, volume 50 gives a 50px bar, and volume 0 still gives 4px. Each bar spans 76% of
            // its slot starting 12% in, and the current hour is drawn fully opaque.
            val barHeight = (entry.volume / 100.0).toFloat().coerceIn(0.04f, 1f) * (drawScope.size.height - 8f)
            drawScope.drawRoundRect(
                levelColor(entry.level).copy(alpha = if (entry.hour != currentHour) 0.75f else 1f),
                Offset(slotWidth * 0.12f + entry.hour * slotWidth, drawScope.size.height - barHeight),
                Size(slotWidth * 0.76f, barHeight),
                CornerRadius(4f, 4f),
            )
        }
        val nowX = drawScope.size.width * nowFraction
        drawScope.drawLine(
            Color.White,
            Offset(nowX, 0.0f),
            Offset(nowX, drawScope.size.height),
            3.0f,
        )
        if (selectedHour.value != null) {
            val selectedX = drawScope.size.width * selectedFraction
            drawScope.drawLine(
                AppColors.Selection,
                Offset(selectedX, 0.0f),
                Offset(selectedX, drawScope.size.height),
                5.0f,
            )
        }
    }
}
