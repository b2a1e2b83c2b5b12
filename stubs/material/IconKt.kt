// Stand-in name: material3's IconKt under a short package, as the hand-driven Compose code calls it; hands on to L.F1_2.
package material

import androidx.compose.runtime.Composer

object IconKt {
    @JvmStatic
    fun Icon(icon: Any?, contentDescription: String?, modifier: Any?, tint: Any, composer: Composer, changed: Int, default: Int) =
        L.F1_2.b(icon, contentDescription, modifier, tint, composer, changed, default)
}
