package ui

import app.alert.AlertContext
import com.syririx.scanner.data.model.Announcement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Dismissing the announcement popup: stores its id, so it is not shown again. */
class AnnouncementJob(
    private val context: AlertContext,
    private val announcement: Announcement,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.syncRepository.setPopupAnnouncementId(announcement.id)
    }
}
