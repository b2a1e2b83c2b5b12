package app.promo

/** Writes the JPEG bytes to a new timestamped file in [dir] and returns its absolute path. */
class ScreenshotSaver(
    val dir: java.io.File, val bytes: ByteArray,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        // The name comes from the millisecond clock. use closes the stream even if write throws.
        val f = java.io.File(dir, "shot_${System.currentTimeMillis()}.jpg")
        java.io.FileOutputStream(f).use { it.write(bytes) }; return f.absolutePath
    }
}
