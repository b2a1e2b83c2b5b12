package app.promo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A line through [values] (Numbers), one point per slot of width [step] at the slot's centre, y from
 * [toY]. NaN entries are left out and break the line.
 */
fun DrawScope.drawLineChart(values: List<*>, toY: (Double) -> Float, step: Float, color: Color) {
    val path = Path()
    var open = false
    values.forEachIndexed { i, v ->
        val value = (v as Number).toDouble()
        if (value.isNaN()) {
            open = false
            return@forEachIndexed
        }
        val point = Offset(i * step + step / 2, toY(value))
        if (open) path.lineTo(point.x, point.y) else path.moveTo(point.x, point.y)
        open = true
    }
    drawPath(path, color, style = Stroke(width = 2f))
}

/** The y of price [p] on a chart [height] px high showing the prices from [min] over [range]. */
fun scaleToY(height: Float, min: kotlin.jvm.internal.Ref.DoubleRef, range: Double, p: Double): Float =
    (height * (1.0 - (p - min.element) / range)).toFloat()
