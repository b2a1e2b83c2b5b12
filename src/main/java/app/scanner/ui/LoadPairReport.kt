/*
 * Fetches a pair report on the IO runner and stores it in reportState. The report-opened event is
 * recorded only when the context resolves to an activity. An ApiException goes into errorState.
 * Other exceptions propagate, but the finally block still clears loading.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.ApiException
import app.promo.UiComponents
import com.syririx.scanner.data.model.PairReport
import app.util.runOnIo

suspend fun LoadPairReport(context: Context, state: AlertContext, symbolState: MutableState<String>, timeframeState: MutableState<String>, exchangeState: MutableState<String>, reportState: MutableState<PairReport?>, loadingState: MutableState<Boolean>, errorState: MutableState<ApiException?>, onLoaded: Boolean) {
    try {
        val r = runOnIo { FetchPairReport(state, symbolState, timeframeState, exchangeState) }
        reportState.value = r
        UiComponents.findActivity(context)?.let { act -> NotifyPrefs.recordReportOpened(act, onLoaded) }
    } catch (e: ApiException) {
        errorState.value = e
    } finally {
        loadingState.value = false
    }
}
