// Stand-in names: the obfuscated names the hand-driven Compose code gives foundation-layout types (type aliases of the
// real ones), with the factories it calls under the same names.
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias J = Arrangement.Horizontal

typealias f_2 = Arrangement.HorizontalOrVertical

typealias Y_2 = PaddingValues

typealias X_2 = PaddingValues

typealias s_2 = ColumnScope

typealias e0_2 = RowScope

typealias r_2 = MeasurePolicy

typealias d0_2 = MeasurePolicy

/** `Arrangement.spacedBy(space.dp)` */
fun f_2(space: Float): f_2 = Arrangement.spacedBy(space.dp)

/** `Arrangement.spacedBy(space.dp)` */
fun f_2(space: Int): f_2 = Arrangement.spacedBy(space.dp)

/** `PaddingValues(start, top, end, bottom)` */
fun Y_2(start: Float, top: Float, end: Float, bottom: Float): Y_2 = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ColumnScope's outlined `Modifier.weight(1f)` (R8 had it as the static `s_2.b`). */
fun b(scope: s_2): Modifier = with(scope) { Modifier.weight(1f) }
