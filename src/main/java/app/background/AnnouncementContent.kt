/*
 * Renders one part of an announcement, chosen by the slot given at construction. Slot 0 shows the
 * title, and any other slot shows the body with its creation time. Instances are invoked inside
 * composition.
 */
package app.background

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.theme.AppColors.Muted
import com.syririx.scanner.data.model.Announcement

class AnnouncementContent(private val announcement: Announcement, private val slot: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (slot) {
            0 -> {
                // A blank or whitespace-only title falls back to a fixed team name.
                Text(text = announcement.title.ifBlank { "Acme Team" })
            }
            else -> {
                // Height is capped at 380dp, so a longer body scrolls inside the column instead of
                // growing it.
                Column(Modifier.heightIn(max = 380.dp).verticalScroll(rememberScrollState()), Arrangement.Top, Alignment.Start) {
                    Text(text = announcement.body)
                    Spacer(Modifier.height(8.dp))
                    // In the date pattern, the quoted 'UTC' is a literal suffix after day, short
                    // month, year and 24-hour time.
                    Text(text = UiComponents.formatUtcDate("d MMM yyyy, HH:mm 'UTC'", announcement.createdAt), color = Muted, fontSize = 11.sp)
                }
            }
        }
    }
}
