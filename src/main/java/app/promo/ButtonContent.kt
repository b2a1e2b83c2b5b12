/*
 * Draws the inside of a button row in one of two styles chosen by `kind`, using the text and
 * loading flag fixed when the instance is built. The caller invokes it with a RowScope. Kind 0
 * always shows the localized text, with a check icon and gap in front while loading. Any other
 * kind shows a small dark spinner instead of the text while loading.
 */
package app.promo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.background.Localizer.localize as localizedString

class ButtonContent(
    val kind: Int,
    val text: String,
    val isLoading: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Kind 0 never hides its text, while every other kind shows either the spinner or the
        // text, never both.
        when (kind) {
            0 -> {
                if (isLoading) {
                    Icon(Icons.Filled.Check, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp))
                }
                // Only this branch passes `text` through the localizer; the other branch shows the
                // string exactly as given.
                Text(localizedString(text), fontWeight = FontWeight.SemiBold)
            }
            else -> {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = Color(0xFF1A1200),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
