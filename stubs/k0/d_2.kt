// Stand-in names: R8's names for two of Compose's DrawScope calls, which take packed values and hand on to the real ones.
package k0

import i0.colorOf
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/** `drawLine(color, start, end, strokeWidth, cap)`; alpha, colour filter and blend mode are defaulted. */
fun DrawScope.Companion.i0(
    scope: DrawScope, color: Any, start: Long, end: Long, strokeWidth: Float, cap: Int, effect: Any?, default: Int,
) = scope.drawLine(
    colorOf(color), Offset(start), Offset(end), strokeWidth,
    if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
)

/** `drawRoundRect(color, topLeft, size, cornerRadius)`; the rest are defaulted. */
fun DrawScope.Companion.u(scope: DrawScope, color: Any, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, default: Int) =
    scope.drawRoundRect(colorOf(color), Offset(topLeft), Size(size), CornerRadius(cornerRadius))
