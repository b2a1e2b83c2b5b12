/*
 * Loads text for a calendar event through runCatchingApi and a LookupRequest, writes it to
 * textStateOut, then sets loadingState to false.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import com.syririx.scanner.data.model.CalendarEvent
import app.api.LookupRequest
import app.api.ApiException

suspend fun fetchAiText(holder: AlertContext, event: CalendarEvent, textStateOut: MutableState<String>, loadingState: MutableState<Boolean>) {
    val text: String
    try {
        val repository = holder.sessionRepository
        val id = event.id
        text = runCatchingApi(LookupRequest(repository, id)).text
    } catch (e: ApiException) {
        textStateOut.value = e.message
        loadingState.value = false
        return
    }
    textStateOut.value = text
    loadingState.value = false
}
