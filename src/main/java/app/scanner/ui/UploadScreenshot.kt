/*
 * Compresses the chosen screenshot on the IO dispatcher and submits it with the symbol, timeframe,
 * current exchange and trimmed note. On success it sets submittedState.
 */
package app.scanner.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadScreenshot(context: Context, uri: Uri, container: AlertContext, symbol: String, tf: String, exchangeState: MutableState<String>, noteState: MutableState<String>, submittedState: MutableState<Boolean>, errorState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    try {
        val bytes = withContext(Dispatchers.IO) { ScreenshotCompressor(context, uri, 2000, 88) }
            ?: throw ApiException(0, "image", "Couldn't read the screenshot.", null)
        val repo = container.sessionRepository
        val exchange = exchangeState.value
        val note = noteState.value.trim()
        repo.submitScreenshot(symbol, tf, exchange, note, bytes)
        submittedState.value = true
    } catch (e: ApiException) {
        // Only ApiException is caught here. Any other exception propagates, yet loading is still
        // cleared.
        errorState.value = e.message
    } finally {
        loadingState.value = false
    }
}
