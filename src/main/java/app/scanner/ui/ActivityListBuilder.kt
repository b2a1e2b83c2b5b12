/*
 * Appends a header, a hint when showEmptyHint is false, a placeholder when there are no
 * activities, then one row per activity.
 */
package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.syririx.scanner.data.model.ActivityList
import app.scanner.ui.ActivityEventRow as ActivityRow

class ActivityListBuilder(private val showEmptyHint: Boolean, private val activities: ActivityList) {
    fun LazyListScope.buildList() {
        item(content = activityHeader)
        if (!showEmptyHint) {
            item(content = activityHint)
        }
        if (activities.items.isEmpty()) {
            item(content = emptyActivity)
        }
        // Each row is keyed by its activity's id, so ids must be unique within the list.
        items(activities.items, key = { it.id }) { item ->
            ActivityRow(item)
        }
    }
}
