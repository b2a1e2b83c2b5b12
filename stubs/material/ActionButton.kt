// Stand-in name: material3's button under a short package, as the hand-driven Java code calls it; hands on to L.w2_2.j.
package material

import androidx.compose.runtime.Composer

object ActionButton {
    /** `TextButton`, in the argument order of `L.w2_2.j`. */
    @JvmStatic
    fun render(
        onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, x: Any?, content: Any?, composer: Composer, changed: Int,
        default: Int,
    ) = L.w2_2.j(onClick, modifier, enabled, shape, colors, x, content, composer, changed, default)
}
