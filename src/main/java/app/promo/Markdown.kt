/*
 * Parses a small Markdown subset into a flat list of blocks and draws them with Compose.
 * renderMarkdown reads the text line by line into headings, paragraphs, bulleted and numbered
 * items, quotes, images and tables, caches that list per input string, then renders each block in
 * source order. Inline bold and italic markers in any text are turned into styled spans by
 * toAnnotatedString. Image blocks go through renderImage, which turns relative paths into server
 * URLs and loads the bitmap inside produceState, showing a placeholder until it arrives.
 * flushParagraph is called before every non-paragraph block so pending plain text lands ahead of
 * it.
 */
@file:JvmName("MarkdownFile")

package app.promo

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localize as localized
import app.theme.AppColors
import java.util.ArrayList

@Composable
fun renderMarkdown(md: String, modifier: Modifier = Modifier) {
    // Parsing reruns only when md changes; recompositions with the same string reuse the cached
    // block list.
    val blocks = remember(md) {
        val result = ArrayList<MarkdownBlock>()
        val buffer = StringBuilder()

        // Consecutive pipe lines collect here and become one TableRow block when a non-pipe line
        // arrives or the input ends.
        val tableRows = mutableListOf<List<String>>()

        md.lines().forEach lineLoop@{ raw ->
            val line = raw.trimEnd().trim()

            if (line.startsWith("|")) {
                // Pending paragraph text is emitted first so it stays above the table.
                buffer.flushParagraph(result)
                // Outer pipes are stripped before splitting, so "| a | b |" yields the cells ["a",
                // "b"].
                val cells = line.trim('|')
                    .split("|")
                    .map { it.trim() }

                if (cells.isEmpty()) return@lineLoop

                // A row made only of dashes and colons separates the header from the body.
                val isSeparator = cells.all { cell ->
                    cell.isNotEmpty() && cell.all { it == '-' || it == ':' }
                }
                // Separator rows are dropped, so the first kept row is the one drawn as the
                // header.
                if (!isSeparator) {
                    tableRows += cells
                }
                return@lineLoop
            }

            // Any non-pipe line, including a blank one, closes the current table.
            if (tableRows.isNotEmpty()) {
                result += TableRow(tableRows.toList())
                tableRows.clear()
            }

            when {
                line.isEmpty() -> buffer.flushParagraph(result)
                // The pattern must match the whole line; "![Chart](img/a.png)" gives alt "Chart"
                // and url "img/a.png", while an image inside other text stays paragraph text.
                imagePattern.matches(line) -> {
                    buffer.flushParagraph(result)
                    // find cannot return null here because matches just succeeded on the same
                    // line.
                    val match = imagePattern.find(line)!!
                    val altText = match.groupValues[1]
                    val url = match.groupValues[2]
                    result += ImageBlock(altText, url)
                }
                // Hashes need a following space: "#Title" and "#### x" match none of these cases
                // and become paragraph text.
                line.startsWith("### ") -> {
                    buffer.flushParagraph(result)
                    result += HeadingBlock(3, line.removePrefix("### "))
                }
                line.startsWith("## ") -> {
                    buffer.flushParagraph(result)
                    result += HeadingBlock(2, line.removePrefix("## "))
                }
                line.startsWith("# ") -> {
                    buffer.flushParagraph(result)
                    result += HeadingBlock(1, line.removePrefix("# "))
                }
                // Both markers are two characters long, so substring(2) removes marker and space
                // alike.
                line.startsWith("- ") || line.startsWith("\u2022 ") -> {
                    buffer.flushParagraph(result)
                    result += BulletItem(line.substring(2), null)
                }
                // For "12. Item" the label is "12." and the text "Item"; when the whitespace after
                // the dot is not a space, substringAfter finds no ". " and the text is the whole
                // line.
                Regex("^\\d+\\.\\s").containsMatchIn(line) -> {
                    buffer.flushParagraph(result)
                    val digit = line.substringBefore(".")
                    val text = line.substringAfter(". ")
                    result += BulletItem(text, "$digit.")
                }
                line.startsWith("> ") -> {
                    buffer.flushParagraph(result)
                    result += QuoteBlock(line.removePrefix("> "))
                }
                else -> {
                    // Consecutive plain lines are joined with newlines into one paragraph until a
                    // blank line or another block type ends it.
                    if (buffer.isNotEmpty()) buffer.append('\n')
                    buffer.append(line)
                }
            }
        }
        // End of input: flush any trailing paragraph and emit any table still being collected.
        buffer.flushParagraph(result)
        if (tableRows.isNotEmpty()) {
            result += TableRow(tableRows.toList())
        }
        tableRows.clear()

        result
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        blocks.forEach { block ->
            when (block) {
                is HeadingBlock -> {
                    // Levels 1 and 2 get their own title styles; every other level shares
                    // titleSmall.
                    val style = when (block.level) {
                        1 -> MaterialTheme.typography.titleLarge
                        2 -> MaterialTheme.typography.titleMedium
                        else -> MaterialTheme.typography.titleSmall
                    }
                    // Levels 1 and 2 are accented and get more space above them than level 3.
                    Text(
                        text = block.text,
                        modifier = Modifier
                            .padding(top = if (block.level <= 2) 6.dp else 2.dp),
                        color = if (block.level <= 2) AppColors.accent else AppColors.textPrimary,
                        style = style
                    )
                }
                is ParagraphBlock -> Text(
                    text = toAnnotatedString(block.text),
                    color = AppColors.textPrimary.copy(alpha = 0.92f),
                    lineHeight = 22.sp
                )
                is BulletItem -> Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // Numbered labels get a wider column than the bullet glyph so labels such as
                    // "10." fit.
                    Text(
                        text = block.index ?: "\u2022",
                        modifier = Modifier.width(if (block.index != null) 24.dp else 16.dp),
                        color = AppColors.accent
                    )
                    Text(
                        text = toAnnotatedString(block.text),
                        color = AppColors.textPrimary.copy(alpha = 0.92f),
                        lineHeight = 22.sp
                    )
                }
                is QuoteBlock -> {
                    // Quotes are drawn as a tinted rounded card with an accent bar on the left.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppColors.accent.copy(alpha = 0.08f))
                            .padding(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The bar has a fixed 18dp height and does not stretch with multi-line
                        // quote text.
                        Box(
                            modifier = Modifier
                                .width(3.dp)
                                .height(18.dp)
                                .background(AppColors.accent)
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = toAnnotatedString(block.text),
                            color = AppColors.textPrimary,
                            lineHeight = 21.sp
                        )
                    }
                }
                is ImageBlock -> {
                    renderImage(block.url, block.alt)
                }
                is TableRow -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppColors.surface)
                    ) {
                        // Row 0 is styled as the header. Each cell has weight 1, so cells split
                        // their own row evenly; rows with different cell counts will not line up
                        // in columns.
                        block.rows.forEachIndexed { idx: Int, row: List<String> ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp, vertical = 7.dp)
                            ) {
                                row.forEach { cell ->
                                    Text(
                                        text = toAnnotatedString(cell),
                                        modifier = Modifier.weight(1f),
                                        color = if (idx == 0) AppColors.accent else AppColors.textSecondary,
                                        fontSize = 13.sp,
                                        fontWeight = if (idx == 0) FontWeight.Bold else FontWeight.Normal
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun renderImage(url: String, alt: String) {
    val context = LocalContext.current
    // URLs starting with "http" are used as is; otherwise only the last path segment is kept, so
    // "images/rsi.png" becomes the server root plus "static/course/rsi.png".
    val resolvedUrl = remember(url) {
        if (url.startsWith("http")) {
            url
        } else {
            val baseUrl = "https://app-server.example/"
            // Guarantees exactly one slash between the root and the path.
            val root = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            root + "static/course/" + url.substringAfterLast('/')
        }
    }
    // The state starts as null and is reloaded whenever resolvedUrl changes; if loadBitmap yields
    // null, the placeholder stays.
    val imageBitmap = produceState<Bitmap?>(initialValue = null, resolvedUrl) {
        value = loadBitmap(context, resolvedUrl)
    }

    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.surface)
    ) {
        val bmp = imageBitmap.value
        if (bmp != null) {
            Image(
                bitmap = bmp.asImageBitmap(),
                contentDescription = alt,
                modifier = Modifier.fillMaxWidth()
                    .aspectRatio(bmp.width.toFloat() / bmp.height.coerceAtLeast(1)),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "\ud83d\uddbc\ufe0f " + localized("Loading chart example\u2026"),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
        // The caption appears only for non-blank alt text and supports inline bold and italic.
        if (!alt.isBlank()) {
            Text(
                text = toAnnotatedString(alt),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Adds the buffered text as one trimmed ParagraphBlock unless it is blank, and always clears the
 * buffer so text is never emitted twice.
 */
fun StringBuilder.flushParagraph(result: ArrayList<MarkdownBlock>) {
    if (!isBlank()) {
        result.add(ParagraphBlock(toString().trim()))
    }
    setLength(0)
}

/**
 * Anchored to the whole line; the alt text may be empty, the URL may not contain whitespace, and
 * the lazy groups stop at the first "](" and the final ")".
 */
val imagePattern = Regex("^!\\[(.*?)]\\((\\S+?)\\)$")

/**
 * Scans left to right, turning "**x**" into bold and "*x*" into italic; markers without a closing
 * partner are copied through literally.
 */
fun toAnnotatedString(text: String) = buildAnnotatedString {
    val markerBold = "**"
    var index = 0
    while (index < text.length) {
        when {
            text.startsWith(markerBold, index) -> {
                // The search starts after the opening marker, so "a **b** c" produces bold "b"; a
                // missing close gives -1 and falls to the literal branch.
                val end = text.indexOf("**", index + 2)
                if (end > index) {
                    withStyle(SpanStyle(color = AppColors.textPrimary, fontWeight = FontWeight.Bold)) {
                        append(text.substring(index + 2, end))
                    }
                    index = end + 2
                } else {
                    // Only one asterisk is emitted here; the next one is rechecked as a possible
                    // italic start and, having no close, also stays literal.
                    append(text[index])
                    index++
                }
            }
            // A single asterisk starts italics only when followed by a non-space, so "* " stays
            // literal and "*note*" becomes italic "note".
            text[index] == '*' && index + 1 < text.length && text[index + 1] != ' ' -> {
                val end = text.indexOf('*', index + 1)
                // Nested markers are not parsed: the span ends at the very next asterisk.
                if (end > index) {
                    withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                        append(text.substring(index + 1, end))
                    }
                    index = end + 1
                } else {
                    append(text[index])
                    index++
                }
            }
            else -> {
                append(text[index])
                index++
            }
        }
    }
}
