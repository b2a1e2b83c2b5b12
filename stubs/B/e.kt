// Stand-in name: foundation's RoundedCornerShapeKt as the hand-driven Compose code calls it.
package B

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e {
    /** `CircleShape` */
    @JvmField
    val a: Shape = CircleShape

    /** `RoundedCornerShape(size.dp)` */
    @JvmStatic
    fun a(size: Float): Shape = RoundedCornerShape(size.dp)
}
