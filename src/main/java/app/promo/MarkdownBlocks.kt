package app.promo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One block of a parsed Markdown text, as [renderMarkdown] draws it. */
sealed class MarkdownBlock

/** A `#`, `##` or `###` heading. */
class HeadingBlock(val level: Int, val text: String) : MarkdownBlock()

/** Consecutive text lines joined into one paragraph. */
class ParagraphBlock(val text: String) : MarkdownBlock()

/** A list item; [index] is "1." and so on for a numbered item, null for a bullet. */
class BulletItem(val text: String, val index: String?) : MarkdownBlock()

/** A `>` quote line. */
class QuoteBlock(val text: String) : MarkdownBlock()

/** An `![alt](url)` image. */
class ImageBlock(val alt: String, val url: String) : MarkdownBlock()

/** A table: its rows of cells, the header row first. */
class TableRow(val rows: List<List<String>>) : MarkdownBlock()

/** Downloads and decodes the image at [url]; null when it cannot be loaded. */
suspend fun loadBitmap(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
}
