/*
 * Holds the per-frame steps of a loading animation, picking one of four by `kind` and applying it
 * to the scope the caller passes in. Every step is driven by a shared animated progress State.
 * Kinds 0 and 2 paint a diagonal translucent band across a draw scope. Kind 1 sets a layer's
 * rotation and any other kind sets its alpha, both taken straight from the progress value. The
 * companion's shimmer composable creates a repeating 0-to-1 animation and paints kind 0 over a
 * card-coloured box.
 */
package app.promo

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppColors.accent as AccentColor

/**
 * The argument must match the kind: a ContentDrawScope for 0, a DrawScope for 2, and a
 * GraphicsLayerScope otherwise, or the cast in that branch throws ClassCastException.
 */
class ShimmerDrawer(val progress: State<Float>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as ContentDrawScope
                // The band centre travels from the left edge to the right edge as progress goes
                // from 0 to 1. On a 400 px width at progress 0.5, x is 200 and the gradient runs
                // from 100 to 300.
                val x = progress.value * scope.size.width
                scope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.35f),
                            Color.Transparent
                        ),
                        start = Offset(x - scope.size.width * 0.25f, 0f),
                        end = Offset(scope.size.width * 0.25f + x, scope.size.height)
                    )
                )
            }
            1 -> {
                val layer = arg as GraphicsLayerScope
                // Progress is used directly as degrees, so the state given to kind 1 must already
                // hold the angle rather than a 0-to-1 fraction.
                layer.rotationZ = progress.value
            }
            2 -> {
                val scope = arg as DrawScope
                // The band starts left of the bounds and ends right of them, so it sweeps fully across.
                val x = (progress.value * 1.6f - 0.3f) * scope.size.width
                // At progress 0 the centre is at -0.3 width, so the band spans -0.6 to 0 width. At
                // progress 1 it is at 1.3 width, spanning 1.0 to 1.6. The highlight therefore lies
                // outside the bounds at both ends of the cycle.
                scope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            AccentColor.copy(alpha = 0.18f),
                            Color.Transparent
                        ),
                        start = Offset(x - scope.size.width * 0.3f, 0f),
                        end = Offset(scope.size.width * 0.3f + x, scope.size.height)
                    )
                )
            }
            else -> {
                val layer = arg as GraphicsLayerScope
                // Kind 3 and every kind above it or below 0 land here, setting opacity directly
                // from progress.
                layer.alpha = progress.value
            }
        }
    }

    companion object {
        /** A loading placeholder row: a card-coloured block with a light band sweeping across it (kind 0). */
        @Composable
        fun shimmer(modifier: Modifier = Modifier) {
            // Each 1200 ms pass animates from 0 to 1 and then jumps back to 0, because
            // infiniteRepeatable restarts by default.
            val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(0f, 1f, infiniteRepeatable(tween(1200)), label = "band")
            // drawContent runs before the drawer so the band is painted on top of the card
            // background. A fresh kind-0 drawer is built on each draw pass and reads the current
            // progress.
            Box(
                modifier.fillMaxWidth().height(64.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.card)
                    .drawWithContent { drawContent(); ShimmerDrawer(progress, 0)(this) }
            )
        }
    }
}
