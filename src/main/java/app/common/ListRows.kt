/*
 * Two composable list rows. MenuEntryRow reads and writes the menu's selected and expanded state,
 * so a tap both picks the entry's key and closes the menu, and the picked entry is drawn bold.
 * StoryCard decides whether a story may be opened, then either navigates to its story route or
 * hands the tap to CardAction.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.background.Localizer
import app.scanner.ui.CardAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.StoryList

/** A menu entry (key, label): a tap selects its key and closes the menu. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MenuEntryRow(entry: Pair<String, String>, selected: MutableState<Any?>, expanded: MutableState<Any?>) {
    Text(
        Localizer.localize(entry.second),
        Modifier.fillMaxWidth().clickable { selected.value = entry.first; expanded.value = false }.padding(12.dp),
        fontWeight = if (selected.value == entry.first) FontWeight.Bold else null,
    )
}

/** A story row: the first [StoryList.freeCount] stories open, a locked one opens the paywall. */
@Composable
fun StoryCard(index: Int, story: Story, list: StoryList, navController: NavController) {
    // For example, with an unpaid list and freeCount 3, locked stories at index 0 to 2 still open.
    // A locked story at index 3 shows the lock, and its tap runs CardAction instead.
    val open = list.paid || !story.locked || index < list.freeCount
    Row(
        Modifier.fillMaxWidth().clickable { if (open) navController.navigate("story/" + story.id) else CardAction(navController, 20)() }
            .padding(vertical = 8.dp),
    ) {
        Text(story.emoji, fontSize = 28.sp)
        // Weight 1 gives the text column the width left after the emoji, which keeps the lock at
        // the row's end.
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(story.title, fontWeight = FontWeight.SemiBold)
            Text(story.name + " · " + story.era, color = AppColors.muted, fontSize = 12.sp)
            Text(story.teaser, fontSize = 13.sp, maxLines = 2)
        }
        if (!open) Text("🔒")
    }
}
