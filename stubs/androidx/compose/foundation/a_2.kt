// Stand-in name: foundation's BackgroundKt and ClickableKt, merged by R8 under this name in the library package, as
// the hand-driven Compose code calls them.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import i0.colorOf

object a_2 {
    /** `modifier.background(color, shape)`; the colour is a packed Long or a `Color` (see `i0.colorOf`). */
    @JvmStatic
    fun b(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** `modifier.clickable(enabled, onClickLabel, onClick = onClick)`; mask bits 1, 2 leave enabled, label to default. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = { onClick.invoke() },
        )
}
