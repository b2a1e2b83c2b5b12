// Stand-in name: ui-graphics' RectangleShape under its readable holder (the same as M_2.a_4).
package app.colorspace

import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val rectangle: Shape = M_2.a_4
}
