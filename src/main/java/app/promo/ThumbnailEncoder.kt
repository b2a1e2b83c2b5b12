package app.promo

import android.content.Context
import android.net.Uri
import app.scanner.ui.ScreenshotCompressor
import kotlinx.coroutines.CoroutineScope

/** A block that encodes the image at [uri] as JPEG (longer side at most [maxPx], at [quality]). */
fun ThumbnailEncoder(context: Context, uri: Uri, maxPx: Int, quality: Int): suspend CoroutineScope.() -> ByteArray? =
    { ScreenshotCompressor(context, uri, maxPx, quality) }
