/*
 * Two screens load trader stories through rememberCachedData and draw them with
 * UiComponents.renderLoadState. Each cache key carries the plan tier, with "free" when LocalTier
 * is null, and entries live for 600_000 ms, which is ten minutes. The list screen shows slot 9 of
 * FixedContentSlots first, then one StoryRow per story, and a tap picks the route from the story's
 * locked flag. The detail screen loads one story by id and shows the upgrade card instead of the
 * content when the load was refused with status 402.
 */
package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalNavController
import app.core.LocalTier
import app.network.apiCall
import app.promo.UiComponents
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.rememberCachedData
import app.theme.AppColors
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.StoryList

/** Trader stories: the free ones open, the others lead to the paywall without a paid plan. */
@Composable
fun StoriesScreen() {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // Cached per plan, so an upgrade shows the unlocked list at once.
    val state = rememberCachedData("stories:" + (LocalTier.current ?: "free"), StoryList::class.java, 600_000L) {
        apiCall { container.api.stories() }
    }
    Column(Modifier.fillMaxSize()) {
        UiComponents.ScreenHeader("Trader stories", { nav.popBackStack() })
        UiComponents.renderLoadState(state) { list ->
            LazyColumn(contentPadding = PaddingValues(16.dp, 0.dp, 16.dp, 24.dp)) {
                item { FixedContentSlots(9)(null) }
                // The keys are story ids, which the lazy list needs to be unique so each row keeps
                // its state when the list changes.
                items(list.items.size, { list.items[it].id }) { i ->
                    val story = list.items[i]
                    // A locked story goes to the paywall with stories as its source; any other
                    // goes to its own page, for example "story/abc".
                    StoryRow(story) { nav.navigate(if (story.locked) "paywall?source=stories" else "story/" + story.id) }
                }
            }
        }
    }
}

/**
 * The whole card is clickable, and the lock icon appears only for a locked story, beside the
 * weighted text column, which takes the width the emoji and icon leave.
 */
@Composable
private fun StoryRow(story: Story, onClick: () -> Unit) {
    SectionCard(modifier = Modifier.clickable(onClick = onClick)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(story.emoji, fontSize = 28.sp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(story.title, fontWeight = FontWeight.SemiBold)
                Text("${story.name} · ${story.era}", color = AppColors.textSecondary, fontSize = 12.sp)
                Text(story.teaser, color = AppColors.textSecondary, fontSize = 13.sp, maxLines = 2)
            }
            if (story.locked) Icon(LockIcon, contentDescription = "Locked", tint = AppColors.premium)
        }
    }
}

/** One story's page; a locked story shows the upgrade card. */
@Composable
fun StoryDetailScreen(id: String) {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // The key holds both the id and the tier, for example "story:abc:free", so each story and plan
    // is cached on its own, and an upgrade misses the old free entry.
    val state = rememberCachedData("story:$id:" + (LocalTier.current ?: "free"), Story::class.java, 600_000L) {
        apiCall { container.api.story(id) }
    }
    val error = state.error
    Column(Modifier.fillMaxSize()) {
        UiComponents.ScreenHeader("Trader stories", { nav.popBackStack() })
        // The upgrade card needs both no data and a 402, so a story still held in state is shown
        // by renderLoadState even when the latest load was refused; any other error goes to
        // renderLoadState as well.
        if (state.data == null && error is ApiException && error.status == 402) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                UiComponents.renderTitledCard("🔒 Premium story", "Free: the first story. Premium: every story.", "stories")
            }
        } else {
            UiComponents.renderLoadState(state) { story -> FixedContentSlots(10)(story) }
        }
    }
}
