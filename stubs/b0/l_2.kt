// Stand-in name: the Modifier companion holder as the hand-driven Compose code reads it.
package b0

import androidx.compose.ui.Modifier

object l_2 {
    /** `Modifier` (the empty modifier every chain starts from) */
    @JvmField
    val a: Modifier = Modifier
}
