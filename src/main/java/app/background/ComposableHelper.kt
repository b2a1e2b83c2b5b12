package app.background

import P.q_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableHelper {
    /** A [space] dp gap under the text above, and [text] localized for the line that follows it. */
    @JvmStatic
    fun spacedLabel(modifier: Modifier, space: Int, composer: Composer, text: String, composer2: Composer): String =
        q_2(composer).compose {
            Spacer(modifier.height(space.dp))
            Localizer.localize(text)
        }
}
