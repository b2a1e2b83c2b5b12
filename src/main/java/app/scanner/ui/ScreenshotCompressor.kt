package app.scanner.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import common.ImageUtils
import java.io.ByteArrayOutputStream

/**
 * The image at [uri] as JPEG bytes at [quality], scaled down so its longer side is at most [maxPx];
 * null when it can't be read or decoded.
 */
fun ScreenshotCompressor(context: Context, uri: Uri, maxPx: Int, quality: Int): ByteArray? {
    val bitmap = ImageUtils.decodeScaled(context, uri, maxPx) ?: return null
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}
