// Stand-in name: foundation-layout's PaddingKt under its R8 name (R8 kept the library package) as the hand-driven
// Compose code calls it; each member hands on to the real padding functions. Masks mark the parameters left to default.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** `modifier.padding(horizontal, vertical)`; mask bit 1: no horizontal, bit 2: no vertical. */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

    /** `modifier.padding(start, top, end, bottom)`; mask bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask and 1 != 0) 0.dp else start.dp,
        top = if (mask and 2 != 0) 0.dp else top.dp,
        end = if (mask and 4 != 0) 0.dp else end.dp,
        bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /** `modifier.padding(all)` */
    @JvmStatic
    fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** `modifier.padding(horizontal, vertical)` */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** `PaddingValues(horizontal = horizontal)` (vertical left to its default, mask 2) */
    @JvmStatic
    fun b(horizontal: Float, mask: Int): PaddingValues =
        PaddingValues(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp)

    /** `modifier.padding(paddingValues)` */
    @JvmStatic
    fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
