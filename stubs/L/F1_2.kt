// Stand-in name: material3's IconKt as R8 named it. `b` is `Icon(imageVector, …)`, run on the real library.
package L

import P.q_2
import i0.colorOf
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object F1_2 {
    /** [icon] is a real ImageVector (the icon getters) or a built `o0.e`. */
    @JvmStatic
    fun b(icon: Any?, contentDescription: String?, modifier: Any?, tint: Any, composer: q_2, changed: Int, default: Int) =
        b(icon, contentDescription, modifier, tint, composer.real, changed, default)

    @JvmStatic
    fun b(icon: Any?, contentDescription: String?, modifier: Any?, tint: Any, composer: Composer, changed: Int, default: Int) =
        composeWith(composer) {
            Icon(
                imageVector = if (icon is o0.e) icon.real else icon as ImageVector,
                contentDescription = contentDescription,
                modifier = if (default.isDefault(2)) Modifier else modifier as Modifier,
                tint = if (default.isDefault(3)) LocalContentColor.current else colorOf(tint),
            )
        }
}
