// Stand-in name: foundation-layout's SizeKt under its R8 name (R8 kept the library package) as the hand-driven Compose
// code calls it; each member hands on to the real size functions.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    /** The prebuilt fill-max-size modifier: `Modifier.fillMaxSize()` */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    /** `modifier.fillMaxWidth(fraction)` */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** `modifier.height(dp)` */
    @JvmStatic
    fun d(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

    /** `modifier.width(dp)` */
    @JvmStatic
    fun p(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

    /** `modifier.size(dp)` */
    @JvmStatic
    fun l(modifier: Modifier, dp: Float): Modifier = modifier.size(dp.dp)

    /** `modifier.size(dp)` (Int dp) */
    @JvmStatic
    fun l(modifier: Modifier, dp: Int): Modifier = modifier.size(dp.dp)

    /** `modifier.heightIn(min, max)`; mask bit 1 leaves min unspecified. */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(min = if (mask and 1 != 0) Dp.Unspecified else min.dp, max = max.dp)
}
