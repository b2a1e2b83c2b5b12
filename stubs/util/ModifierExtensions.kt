// Stand-in name: the compiled-form code's name for compose-ui's ClipKt (as R5.d_2).
package util

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ModifierExtensions {
    /** `modifier.clip(shape)` */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = R5.d_2.M(modifier, shape)
}
