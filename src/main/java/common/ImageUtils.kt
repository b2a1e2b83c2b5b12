package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import java.io.InputStream

/** Picture decoding for previews: the longer side at most a given size. */
object ImageUtils {
    /** The picture at [uri], its longer side at most [maxPx]; null when it can't be read. */
    fun decodeScaled(context: Context, uri: Uri, maxPx: Int): Bitmap? =
        decode(maxPx) { context.contentResolver.openInputStream(uri) }

    /** Decodes the stream [open] gives twice: once for the size, once sampled down; then scales to [maxPx]. */
    fun decode(maxPx: Int, open: () -> InputStream?): Bitmap? = try {
        decodeOpened(maxPx, open)
    } catch (e: IOException) {
        null
    }

    private fun decodeOpened(maxPx: Int, open: () -> InputStream?): Bitmap? {
        // A bounds-only decode returns no bitmap; the size is in the options.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longer = maxOf(bounds.outWidth, bounds.outHeight)
        if (longer <= 0) return null
        var sample = 1
        while (longer / (sample * 2) >= maxPx) sample *= 2
        val decoded = open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: return null
        val scale = maxPx.toFloat() / maxOf(decoded.width, decoded.height)
        if (scale >= 1f) return decoded
        return Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
    }
}

/** Decodes a stored picture file for a preview. */
object BitmapLoader {
    /** The picture file at [path], its longer side at most [maxPx]; null when it can't be read. */
    fun load(path: String, maxPx: Int): Bitmap? = ImageUtils.decode(maxPx) { java.io.File(path).takeIf { it.isFile }?.inputStream() }
}
