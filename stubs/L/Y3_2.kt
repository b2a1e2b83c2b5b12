// Stand-in name: material3's TextKt as R8 named it. `b` is the String `Text`, run on the real library.
package L

import P.q_2
import i0.colorOf
import V4.textUnitOf
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object Y3_2 {
    /** `Text(text, …)`; R8 pruned fontStyle (slot 4) and onTextLayout (slot 15), the `$default` bits keep the full numbering. */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Any, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: q_2, changed: Int, changed1: Int,
        default: Int,
    ) = b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer.real, changed, changed1, default,
    )

    /**
     * The changed and changed1 masks are dropped here, whereas the real compiled Text reads them
     * to decide whether it can skip recomposing.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Any, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = composeWith(composer) {
        val d = default
        Text(
            text = text,
            modifier = if (d.isDefault(1)) Modifier else modifier as Modifier,
            color = if (d.isDefault(2)) Color.Unspecified else colorOf(color),
            fontSize = if (d.isDefault(3)) TextUnit.Unspecified else textUnitOf(fontSize),
            fontWeight = if (d.isDefault(5)) null else fontWeight,
            fontFamily = if (d.isDefault(6)) null else fontFamily,
            letterSpacing = if (d.isDefault(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            textDecoration = if (d.isDefault(8)) null else textDecoration,
            textAlign = if (d.isDefault(9)) null else textAlign as TextAlign?,
            lineHeight = if (d.isDefault(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
            overflow = if (d.isDefault(11)) TextOverflow.Clip else overflowOf(overflow),
            softWrap = d.isDefault(12) || softWrap,
            maxLines = if (d.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (d.isDefault(14)) 1 else minLines,
            style = if (d.isDefault(16)) LocalTextStyle.current else style!!,
        )
    }

    private fun overflowOf(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
