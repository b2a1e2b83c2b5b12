/*
 * Draws a dial as a composable draw callback. The ring is split into one pie segment per value,
 * each filled from the shared palette and labelled with its number. The segments and labels are
 * turned together by `rotation`, while the outer ring, hub and top pointer are drawn outside that
 * rotation and stay fixed. The value under the pointer therefore changes as the rotation changes.
 */
package app.scanner.ui

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import app.theme.AppColors
import app.scanner.ui.colorPalette

/** Coloured, numbered ring with a white pointer at the top. */
internal class DrawDialRing(private val values: List<Int>, private val rotation: Float) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Keeps the divisor at least 1 so an empty list gives a 360-degree sweep instead of
        // dividing by zero. The loops then draw nothing and only the rings and pointer appear.
        val n = values.size.coerceAtLeast(1)
        val sweep = 360f / n
        // On a 200 by 300 canvas, r = 100 * 0.94 = 94, which keeps the ring inside the shorter
        // side.
        val r = drawScope.size.minDimension / 2f * 0.94f
        val cx = drawScope.size.width / 2f
        val cy = drawScope.size.height / 2f
        val tl = Offset(cx - r, cy - r)
        val arcSize = Size(r * 2, r * 2)
        val center = Offset(cx, cy)
        // Segment 0 starts at -90 degrees, the top, and later segments follow clockwise, all
        // turned by the given rotation.
        drawScope.rotate(rotation, center) {
            values.forEachIndexed { i, _ ->
                val startAngle = -90f + i * sweep
                drawArc(
                    color = colorPalette[i % colorPalette.size],
                    startAngle = startAngle,
                    sweepAngle = sweep,
                    useCenter = true,
                    topLeft = tl,
                    size = arcSize,
                )
                drawArc(
                    color = Color(0x55000000),
                    startAngle = startAngle,
                    sweepAngle = sweep,
                    useCenter = true,
                    topLeft = tl,
                    size = arcSize,
                    style = Stroke(2f),
                )
            }
            // each value is written in the middle of its segment
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = android.graphics.Color.WHITE
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = 0.13f * r
            paint.isFakeBoldText = true
            // Labels wrap in the same order as the segments, so label i sits on segment i.
            values.forEachIndexed { i, value ->
                val canvas = drawContext.canvas.nativeCanvas
                // Saving and restoring around each label stops the rotations from adding up from
                // one label to the next.
                canvas.save()
                // The -90 and +90 cancel, so the turn is (i + 0.5) * sweep. With 4 values the
                // sweep is 90, and label 0 turns 45 degrees clockwise from the top, the middle of
                // segment 0.
                canvas.rotate((i + 0.5f) * sweep - 90f + 90f, cx, cy)
                canvas.drawText(value.toString(), cx, cy - 0.68f * r, paint)
                canvas.restore()
            }
        }
        // outer ring + hub
        drawScope.drawCircle(AppColors.accent, radius = r, center = center, style = Stroke(6f))
        drawScope.drawCircle(color = Color(4279375910L), radius = r * 0.17f, center = center)
        drawScope.drawCircle(AppColors.accent, radius = r * 0.17f, center = center, style = Stroke(4f))
        // the white pointer at the top
        val pointer = Path()
        val halfWidth = r * 0.09f
        // The base sits 4 px above the top of the ring, and the tip lies 0.14 * r inside it, so
        // the pointer points down into the segments.
        val baseY = cy - r - 4f
        pointer.moveTo(cx - halfWidth, baseY)
        pointer.lineTo(cx + halfWidth, baseY)
        pointer.lineTo(cx, r * 0.14f + (cy - r))
        pointer.close()
        drawScope.drawPath(pointer, Color.White)
        drawScope.drawPath(pointer, AppColors.accent.copy(alpha = 0.9f), style = Stroke(3f))
    }
}
