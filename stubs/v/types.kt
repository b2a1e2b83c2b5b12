// Stand-in names: the factories the hand-driven Compose code calls for foundation-layout values, under the obfuscated
// names it gives them.
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** `Arrangement.spacedBy(space.dp)` */
fun f_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** `Arrangement.spacedBy(space.dp)` */
fun f_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** `PaddingValues(start, top, end, bottom)` */
fun Y_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ColumnScope's outlined `Modifier.weight(1f)` (R8 had it as the static `s_2.b`). */
fun b(scope: ColumnScope): Modifier = with(scope) { Modifier.weight(1f) }
