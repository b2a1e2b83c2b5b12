// Stand-in name: foundation-layout's RowScopeInstance (internal) as the hand-driven Compose code reads it; `a.b` hands
// on to RowScope's Modifier.weight.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object f0_2 {
    @JvmField
    val a = Instance

    object Instance {
        /** `with(RowScope) { modifier.weight(weight) }` (fill = true) */
        fun b(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight) }
    }
}
