// Stand-in names: the decompiled-form code's names for foundation-layout's Column, Row and Spacer functions, called
// with the runtime's own Composer; each hands on to the real one (through the obfuscated-name stand-ins in v).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object ColumnKt {
    /** `columnMeasurePolicy(arrangement, alignment)` */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        v.q_2.a(arrangement, alignment, composer, changed)
}

object RowKt {
    /** `rowMeasurePolicy(arrangement, alignment)` */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        v.c0_2.b(arrangement, alignment, composer, changed)
}

object SpacerKt {
    /** `Spacer(modifier)` */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = v.b_2.a(composer, modifier)
}
