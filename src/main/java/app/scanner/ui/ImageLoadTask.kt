/*
 * Loads the bitmap for the current path into shared state. A null path sets the bitmap to null.
 */
package app.scanner.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import common.BitmapLoader

class ImageLoadTask(
    private val path: MutableState<String?>,
    private val bitmap: MutableState<Bitmap?>,
) {
    suspend operator fun invoke() {
        bitmap.value = path.value?.let { BitmapLoader.load(it, 900) }
    }
}
