// Stand-in name: FontWeight companions under a short package, as the hand-driven Compose code reads them.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField
    val emphasis: FontWeight = FontWeight.SemiBold

    @JvmField
    val strong: FontWeight = FontWeight.Bold
}
