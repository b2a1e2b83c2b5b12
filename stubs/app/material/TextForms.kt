// Stand-in forms: material3's Text and the theme's colour scheme as compiled code calls them (explicit Composer and
// `$default` mask), for the compiled-form Kotlin that passes Color / TextUnit values unpacked; each runs the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import i0.colorOf

/** A packed TextUnit (Long) or a TextUnit. */
private fun packedSize(value: Any): Long = if (value is TextUnit) value.packedValue else value as Long

/** `Text(text, …)` in the R8 argument order of `L.Y3_2.b`; colour as Color or packed Long, size as TextUnit or packed Long. */
fun Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
    changed1: Int, default: Int,
) = L.Y3_2.b(
    text, modifier, color, packedSize(fontSize), fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default,
)

/** `Text(annotatedText, …)`: text, modifier, colour and size as the `$default` bits 0-3 give them; the rest at their defaults. */
@Suppress("UNCHECKED_CAST")
fun Text(
    text: AnnotatedString, modifier: Modifier?, color: Any, fontSize: Any, fontWeight: FontWeight?, letterSpacing: Long,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
    onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = ((@Composable { androidx.compose.material3.Text(
    text,
    modifier = if (default and 2 != 0) Modifier else modifier!!,
    color = if (default and 4 != 0) Color.Unspecified else colorOf(color),
    fontSize = if (default and 8 != 0) TextUnit.Unspecified else TextUnit(packedSize(fontSize)),
) }) as (Composer, Int) -> Unit)(composer, 0)

/** `MaterialTheme.colorScheme`, read with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun themeColors(composer: Composer): ColorScheme =
    ((@Composable { MaterialTheme.colorScheme }) as (Composer, Int) -> ColorScheme)(composer, 0)
