// Stand-in name: R8's name for material3's ColorSchemeKt; `a` is its LocalColorScheme.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package L

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object W_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}
