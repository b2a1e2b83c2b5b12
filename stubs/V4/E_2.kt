// Stand-in name: an R8-merged holder: `k` is Int.sp (a packed TextUnit), `c_3` caches the built Share icon.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object E_2 {
    @JvmField
    var c_3: o0.e? = null

    /** `n.sp`, packed. */
    @JvmStatic
    fun k(n: Int): Long = n.sp.packedValue
}

/** The TextUnit a packed value (from [E_2.k]) stands for. */
internal fun textUnitOf(packed: Long) = TextUnit(packed)
