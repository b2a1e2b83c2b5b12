// Stand-in names: the compiled-form code's names for foundation-layout's Column, Row, Spacer, padding and size
// functions (facades Kotlin source can't name); each hands on to the real one (through the obfuscated-name stand-ins).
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

/** PaddingKt's facade as the compiled-form code calls it (dp as Int where the source had whole numbers). */
object PaddingKt {
    /** `modifier.padding(all.dp)` */
    @JvmStatic
    fun padding(modifier: Modifier, all: Int): Modifier = androidx.compose.foundation.layout.a_2.k(modifier, all.toFloat())

    /** `modifier.padding(horizontal, vertical)` with the `$default` mask */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier =
        androidx.compose.foundation.layout.a_2.m(modifier, horizontal, vertical.toFloat(), mask)
}

/** SizeKt's facade as the compiled-form code calls it. */
object SizeKt {
    /** `modifier.fillMaxWidth(fraction)` */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = androidx.compose.foundation.layout.c_2.b(modifier, fraction)

    /** `modifier.width(dp.dp)` */
    @JvmStatic
    fun width(modifier: Modifier, dp: Int): Modifier = androidx.compose.foundation.layout.c_2.p(modifier, dp.toFloat())
}
