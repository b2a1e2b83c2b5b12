// Stand-in name: material3's SwitchKt as R8 named it (in the real package). `a` is `Switch`, run on the real library.
package androidx.compose.material3

import L.composeWith
import L.isDefault
import L.slot
import P.q_2
import androidx.compose.ui.Modifier

object a_2 {
    /** `Switch(checked, onCheckedChange, …)`; `x` and `y` stand for two of the pruned thumb/enabled/colors/source slots. */
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Any?, x: Any?, y: Any?, composer: q_2, changed: Int, default: Int) =
        composeWith(composer.real) {
            @Suppress("UNCHECKED_CAST")
            val onChange = onCheckedChange as ((Boolean) -> Any?)?
            Switch(
                checked = checked,
                onCheckedChange = onChange?.let { { b: Boolean -> it(b) } },
                modifier = if (default.isDefault(2)) Modifier else modifier as Modifier,
                thumbContent = if (default.isDefault(3)) null else slot(x),
            )
        }
}
