// Stand-in name: Compose's Color constants under an app name, as packed colour values (the hand-driven Java code's form).
package app.colorspace

import androidx.compose.ui.graphics.Color

object BrushDefaults {
    /** `Color.Black` */
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
