package app.actions

import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import com.syririx.scanner.data.model.Announcement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes the announcement popup and stores its id, so that it is not shown again. */
class AnnouncementDismissAction(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val context: AlertContext,
    private val announcement: Announcement,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
        scope.launch { context.syncRepository.setPopupAnnouncementId(announcement.id) }
    }
}
