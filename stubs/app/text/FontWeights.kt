// Stand-in name: a FontWeight companion under an app package, as the hand-driven Compose code reads it.
package app.text

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField
    val emphasized: FontWeight = FontWeight.SemiBold
}
