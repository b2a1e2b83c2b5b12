package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.syririx.scanner.data.model.ActivityList

class ActivityListBuilder(private val showEmptyHint: Boolean, private val activities: ActivityList) {
    fun LazyListScope.buildList() {
        item(content = ScannerScreensKt.activityHeader)
        if (!showEmptyHint) {
            item(content = ScannerScreensKt.activityHint)
        }
        // The placeholder shows only with no items, and then items() adds nothing after it.
        if (activities.getItems().isEmpty()) {
            item(content = ScannerScreensKt.emptyActivity)
        }
        // Ids are used as list keys, so they must be unique.
        items(activities.getItems(), key = { it.getId() }) { item ->
            ActivityRow(item)
        }
    }
}
