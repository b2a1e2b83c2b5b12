package app.promo

/** Writes the JPEG bytes to a new timestamped file in [dir] and returns its absolute path. */
class ScreenshotSaver(
    val dir: java.io.File, val bytes: ByteArray,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        // The name comes from the millisecond clock. use closes the stream even if write throws.
        val file = java.io.File(dir, "shot_${System.currentTimeMillis()}.jpg")
        java.io.FileOutputStream(file).use { it.write(bytes) }; return file.absolutePath
    }
}
