package app.data

import app.api.StoreKeys
import app.network.Api
import app.network.apiCall
import com.syririx.scanner.data.model.CalendarEvent

/** The calendar's AI explanation and the rating link's state. */
class ScannerRepository(private val api: Api, private val sync: SyncRepository) {
    /** The AI explanation of a calendar event, null when it has none. */
    suspend fun explainEvent(event: CalendarEvent): String? = apiCall { api.lookup(event.id) }.text.ifBlank { null }

    /** Notes that the user followed the rating link, so the rating prompt is not shown again. */
    suspend fun markLinkOpened() = sync.setRateState("opened")
}
