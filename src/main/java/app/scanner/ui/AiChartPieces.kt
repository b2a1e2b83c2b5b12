package app.scanner.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.promo.ThumbnailLoader
import common.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The chart picture at [uri] as JPEG bytes for upload: longer side at most [maxPx], at [quality]. */
fun ThumbnailLoader.readScaledJpeg(context: Context, uri: Uri, maxPx: Int, quality: Int): ByteArray? =
    ScreenshotCompressor(context, uri, maxPx, quality)

/** The picture at [uri] for a cover preview, decoded off the main thread; longer side at most [maxDimension]. */
suspend fun ThumbnailLoader.loadCover(context: Context, uri: Uri, maxDimension: Int): Bitmap? =
    withContext(Dispatchers.IO) { ImageUtils.decodeScaled(context, uri, maxDimension) }
