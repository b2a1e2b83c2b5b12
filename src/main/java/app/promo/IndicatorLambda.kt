/*
 * Draws a small indicator panel into a DrawScope, keeping the same 54dp right strip for labels.
 * Kind 0 draws dashed 70/50/30 guides and plots the values as a line through PercentOffsetMapper.
 * Any other kind draws bars around a centre zero line, scaled by the largest absolute non-NaN
 * value.
 */
package app.promo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.theme.AppColors

// Converts a dp value to pixels in this draw scope.
private fun androidx.compose.ui.graphics.drawscope.DrawScope.toPx(value: Float): Float = value.dp.toPx()

/** Indicator mini-chart drawing: RSI (kind 0) or MACD histogram (any other kind). */
class IndicatorLambda(
    val kind: Int, val values: List<Any?>, val textMeasurer: TextMeasurer, val axis: TextStyle,
) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val leftPad = 54f
        val w = scope.size.width - scope.toPx(leftPad)
        val hgt = scope.size.height
        // Only 0 selects RSI; every other value falls through to the histogram.
        when (kind) {
            0 -> {      // RSI between 0–100 with 70/50/30 guides.
                listOf(70.0, 50.0, 30.0).forEach { lvl ->
                    val yv = (hgt - lvl / 100.0 * hgt).toFloat()
                    scope.drawLine(
                        AppColors.grid, Offset(0f, yv), Offset(w, yv), strokeWidth = 1f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f)),
                    )
                    scope.drawText(textMeasurer, lvl.toInt().toString(), Offset(w + scope.toPx(4f), yv - scope.toPx(6f)), axis)
                }
                val mapping = PercentOffsetMapper(hgt); val stepI = w / values.size
                scope.drawLineChart(values, mapping, stepI, AppColors.secondary)
                scope.drawText(textMeasurer, "RSI 14", Offset(scope.toPx(4f), scope.toPx(2f)), axis)
            }
            else -> {     // MACD histogram: zero-centred bars, up colour above / down colour below zero.
                // Every entry must be a Number. NaN entries are left out of the scaling here and
                // skipped when drawing.
                val devs = values.filter { !(it as Number).toDouble().isNaN() }
                val peak = if (devs.isEmpty()) null else devs.maxOf { kotlin.math.abs((it as Number).toDouble()) }
                // Never zero, since it is the divisor.
                val absMax = if (peak != null && peak > 0.0) peak else 1.0
                // mid is the zero line, and each bar gets one slot of width stepI.
                val mid = hgt / 2f; val stepI = w / values.size
                scope.drawLine(AppColors.grid, Offset(0f, mid), Offset(w, mid), strokeWidth = 1f)
                values.forEachIndexed { i, anyV ->
                    val vv = (anyV as Number).toDouble()
                    if (vv.isNaN()) return@forEachIndexed
                    // Bars reach at most 4px short of the edge. With hgt 100 (mid 50) and absMax
                    // 2, a value of 1 gives len 23 and top 27.
                    val len = (vv / absMax * (mid - 4)).toFloat()
                    // Positive bars rise from mid. Negative bars start at mid and extend down by
                    // abs(len).
                    val top = if (len >= 0) mid - len else mid
                    // Each bar fills the middle 60% of its slot, with a 20% inset on each side.
                    scope.drawRect(
                        if (vv >= 0) AppColors.up.copy(alpha = 0.7f) else AppColors.down.copy(alpha = 0.7f),
                        Offset(i * stepI + stepI * 0.2f, top), Size(stepI * 0.6f, kotlin.math.abs(len)),
                    )
                }
                scope.drawText(textMeasurer, "MACD hist", Offset(scope.toPx(4f), scope.toPx(2f)), axis)
            }
        }
    }
}
