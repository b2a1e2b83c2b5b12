// Stand-in name: the compiled-form code's name for foundation's ClickableKt facade (Kotlin source can't name the
// real one), in its R8 `$default` shape; hands on as androidx.compose.foundation.a_2 does.
package foundation

import androidx.compose.foundation.a_2
import androidx.compose.ui.Modifier

object ClickableKt {
    /** `modifier.clickable(enabled, onClickLabel, onClick = onClick)`; mask bits 1, 2 leave enabled, label to default. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        a_2.f(modifier, enabled, onClickLabel, onClick, mask)
}
