/*
 * Reads the chosen image as a scaled JPEG on the IO dispatcher, uploads it with the prompt, and
 * stores the returned result and quota in the shared states. An ApiException goes to errorState
 * instead, and the result and quota keep their old values.
 */
package app.scanner.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.alert.AlertContext
import app.api.ApiException
import app.api.ImageUploadRequest
import app.network.ApiCalls
import app.promo.ThumbnailLoader
import com.syririx.scanner.data.model.ChartAiResponse
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.Quota
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChartAnalysisCoroutine(private val context: Context, private val imageUri: Uri, private val viewModel: AlertContext, private val prompt: MutableState<String?>, private val resultState: MutableState<ChartAiResult?>, private val quotaState: MutableState<Quota?>, private val errorState: MutableState<ApiException?>, private val loadingState: MutableState<Boolean?>) {
    suspend fun run() {
        try {
            try {
                withContext(Dispatchers.IO) { ThumbnailLoader.readScaledJpeg(context, imageUri, 1600, 85) }?.let { imageBytes ->
                    val response: ChartAiResponse = ApiCalls.execute(ImageUploadRequest(jpeg = imageBytes, symbol = prompt.value.orEmpty(), api = viewModel.sessionRepository))
                    resultState.value = response.result
                    quotaState.value = response.quota
                } ?: run {
                    // A null from readScaledJpeg becomes an ApiException, so the catch below
                    // reports it through errorState like a server error.
                    throw ApiException(0, "image", "Couldn't read that image.", null)
                }
            } catch (err: ApiException) {
                errorState.value = err
            }
        } finally {
            // Runs on every exit; exceptions other than ApiException, cancellation included, still
            // propagate once loading has been cleared.
            loadingState.value = false
        }
    }
}
