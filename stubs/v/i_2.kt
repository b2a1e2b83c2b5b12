// Stand-in name: foundation-layout's Arrangement object as the hand-driven Compose code reads it (fields in
// declaration order).
package v

import androidx.compose.foundation.layout.Arrangement

object i_2 {
    /** `Arrangement.Start` */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** `Arrangement.Top` */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** `Arrangement.Center` */
    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center
}
