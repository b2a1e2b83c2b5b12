// Stand-in name: R8's name for Compose's SolidColor brush, built from a packed colour; `real` is the brush.
package app.colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

open class U_2(color: Long) {
    @JvmField
    val real = SolidColor(Color(color.toULong()))
}
