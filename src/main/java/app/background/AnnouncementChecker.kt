/*
 * After a 2.5-second wait, fetches announcements, takes the highest-id item of kind
 * "announcement", and publishes it to latestState if its id beats the stored popup id and it is
 * under three days old; a failed request or no match just returns.
 */
package app.background

import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import com.syririx.scanner.data.model.Announcement
import kotlinx.coroutines.delay
import app.network.apiCall as runRequest

internal suspend fun announcementChecker(
    enabled: Boolean,
    context: AlertContext,
    latestState: MutableState<Announcement?>
) {
    if (!enabled) return
    delay(2_500)
    val items = runCatching {
        runRequest {
            announcementFetcher(
                context = context
            )
        }.items
    }.getOrNull() ?: return
    val latest = items
        .filter { it.kind == "announcement" }
        .maxByOrNull { it.id } ?: return
    val lastAnnouncementId = context.syncRepository.popupAnnouncementId
    val recent = System.currentTimeMillis() - latest.createdAt < 3 * 24 * 60 * 60 * 1000L
    if (latest.id > lastAnnouncementId && recent) {
        latestState.value = latest
        return
    }
    // Reached only when nothing was shown: a stored id of 0 is seeded with the latest id, so that
    // announcement is not shown afterwards.
    if (lastAnnouncementId == 0L) {
        context.syncRepository.setPopupAnnouncementId(latest.id)
    }
}
