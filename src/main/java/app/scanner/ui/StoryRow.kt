/*
 * StoryListRow draws one story as a full-width rounded card whose tap calls onClick, with the
 * emoji, a weighted text column and, when the caller passes free as false, a lock. Whether the
 * lock shows comes only from the free argument, not from the story's own locked flag.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.syririx.scanner.data.model.Story

/** One row of the trader stories list: emoji, title, trader and era, teaser; a lock unless [free]. */
@Composable
fun StoryListRow(story: Story, free: Boolean, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.card),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(story.emoji, fontSize = 28.sp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(story.title, fontWeight = FontWeight.SemiBold)
                Text(story.name + " · " + story.era, color = AppColors.textSecondary, fontSize = 12.sp)
                // The teaser stops at two lines and ends in an ellipsis when cut, so long teasers
                // keep every row the same height.
                Text(story.teaser, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            // The lock shows whenever free is false, whatever the story's locked field holds.
            if (!free) Text("🔒", fontSize = 18.sp)
        }
    }
}
