// Stand-in name: compose-ui's ClipKt as the hand-driven Compose code calls it.
package R5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object d_2 {
    /** `modifier.clip(shape)` */
    @JvmStatic
    fun M(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
