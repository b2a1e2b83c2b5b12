// Stand-in name: material3's RadioButtonKt as R8 named it. `a` is `RadioButton(selected, onClick)`, run on the
// real library (R8 folded the `$default`: modifier, enabled, colors and interaction source take their defaults).
package L

import P.q_2
import androidx.compose.material3.RadioButton

object u2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: Function0<*>?, modifier: Any?, enabled: Boolean, colors: Any?, composer: q_2, changed: Int) =
        composeWith(composer.real) { RadioButton(selected = selected, onClick = onClick?.let { { it() } }) }
}
