/*
 * Loads a cover thumbnail for a URI in a coroutine and publishes the result to Compose state.
 */
package app.scanner.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.promo.ThumbnailLoader

private class ImageLoader(private val context: Context, private val uri: Uri, internal val output: MutableState<Bitmap?>) {
    suspend operator fun invoke() {
        val bitmap = ThumbnailLoader.loadCover(context, uri, maxDimension = 1_200)
        // Any composable reading output recomposes once the load finishes.
        output.value = bitmap
    }
}
