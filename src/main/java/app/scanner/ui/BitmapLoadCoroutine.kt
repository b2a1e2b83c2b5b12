/*
 * Decodes the image at uri through ImageUtils.decodeScaled with the argument 900 on the IO
 * dispatcher; run must be called from a coroutine.
 */
package app.scanner.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import common.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoadCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val bitmapState: MutableState<Bitmap?>
) {
    suspend fun run() {
        val loadedBitmap = withContext(Dispatchers.IO) {
            ImageUtils.decodeScaled(context, uri, 900)
        }
        // Assigned after withContext returns, so the state write happens on the caller's
        // dispatcher, not IO.
        bitmapState.value = loadedBitmap
    }
}
