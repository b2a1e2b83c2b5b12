// Stand-in name: the compiled-form code's name (despite it) for foundation's CanvasKt, called with the runtime's
// own Composer.
@file:Suppress("UNCHECKED_CAST")

package drawing

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object CoroutineRunner {
    /** `Canvas(modifier, onDraw)` */
    @JvmStatic
    fun draw(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        P.q_2(composer).compose { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
}
