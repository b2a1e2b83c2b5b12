/*
 * Builds a thumbnail for a URI in two IO steps. ThumbnailEncoder runs with 1600 and 82, then
 * ScreenshotSaver writes the encoded result to the file.
 */
package app.promo

import android.content.Context
import android.net.Uri
import android.util.LruCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ThumbnailLoader {
    @JvmField
    val thumbnailCache = LruCache<Uri, ByteArray>(12)

    suspend fun createThumbnail(context: Context, uri: Uri, file: File): Any? {
        val encoded = withContext(Dispatchers.IO, ThumbnailEncoder(context, uri, 1600, 82))
            ?: return null
        return withContext(Dispatchers.IO, ScreenshotSaver(file, encoded))
    }
}
