package app.scanner.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import k0.i0
import k0.u
import java.util.ArrayList
import app.theme.AppColors

/**
 * Each segment is one colour slot. markerFraction and thresholdFraction are fractions of the
 * canvas width.
 */
class PriceMarkerDrawer(
    val segments: ArrayList<i0.v_2>,
    val markerFraction: Float,
    val thresholdFraction: Float?
) : (Any?) -> Any {
    /** Draws runs of equal colours as rounded bars, then vertical lines at fractions (0..1) of the canvas width. */
    override fun invoke(scope: Any?): Any {
        val drawScope: DrawScope = scope as DrawScope
        val segCount = segments.size
        // Every segment gets an equal share, so 300 px over 60 segments is 5 px each.
        val segWidth = h0.f_2.d(drawScope.size.packedValue) / segCount
        var segStartIndex = 0
        while (segStartIndex < segCount) {
            var segEndIndex = segStartIndex // the run starts at its first segment
            // Advance to the end of the run: the first segment of another colour
            while (segEndIndex < segCount && i0.v_2.d(segments[segEndIndex].a, segments[segStartIndex].a))
                // The first comparison is always true, so the index advances at least once and the
                // outer loop always ends.
                segEndIndex++
            if (!i0.v_2.d(segments[segStartIndex].a, i0.v_2.f)) {
                // Runs coloured i0.v_2.f are skipped but still advance the index.
                DrawScope.u(drawScope,
                    segments[segStartIndex].a, a.a_2.b(segWidth * segStartIndex, 0f),
                    r0.c_2.e(segWidth * (segEndIndex - segStartIndex), h0.f_2.b(drawScope.size.packedValue)),
                    W1.s_2.a(4f, 4f), null, 240)
            }
            segStartIndex = segEndIndex
        }
        // Marker line.
        val markerX = h0.f_2.d(drawScope.size.packedValue) * markerFraction
        DrawScope.i0(drawScope, i0.v_2.c,
           a.a_2.b(markerX, 0f), a.a_2.b(markerX, h0.f_2.b(drawScope.size.packedValue)), 3f, 0, null, 496)
        // Optional threshold line
        thresholdFraction?.let { fraction ->
            val thresholdX = h0.f_2.d(drawScope.size.packedValue) * fraction
            // The threshold is drawn after the marker, so it sits on top.
            DrawScope.i0(drawScope, AppColors.accent,
                a.a_2.b(thresholdX, 0f), a.a_2.b(thresholdX, h0.f_2.b(drawScope.size.packedValue)),
                5f, 0, null, 496)
        }
        return Unit
    }

}
