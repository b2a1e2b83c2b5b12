/*
 * Renders one block of Compose UI for the chat area, choosing a layout by the integer kind and
 * feeding the stored text into it. The object is itself a composable lambda: callers build it with
 * text and kind, then invoke it during composition. Nothing is kept between calls, and each branch
 * reads only the two constructor values and the localizer.
 */
package app.background

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.renderPlanTag
import app.scanner.ui.HeadingLabel
import app.scanner.ui.PlainLabel
import app.scanner.ui.DangerLabel
import app.scanner.ui.CenteredLabel
import app.scanner.ui.SecondaryLabel
import app.scanner.ui.LockedLabel
import app.promo.UiComponents.SectionCard
import app.scanner.ui.BoldLabel
import app.theme.AppColors
import app.background.Localizer.localize as localized
import app.background.Localizer.localizeWithValue as localizedWith

/**
 * Composable content chosen by [kind]; most kinds show [text] or pass it on to a screen.
 */
internal class ChatContent(private val text: String, private val kind: Int) : @Composable () -> Unit {
    // The middle argument is not used.
    constructor(text: String, ignored: Int, kind: Int) : this(text, kind)

    @Composable
    override fun invoke() {
        // Any kind outside 0–20, negatives included, falls through to PlainLabel.
        when (kind) {
            0 -> Column {
                Text(localized("Traders are discussing the market right now. Share your view, ask questions and learn together."))
                // The localized invitation always shows, but the highlighted fire-emoji line
                // appears only when text has something besides whitespace. In that case text fills
                // the {n} slot.
                if (!text.isBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Text("\ud83d\udd25 " + localizedWith("Hot right now: {n}", text), color = AppColors.primary, fontWeight = FontWeight.SemiBold)
                }
            }
            1 -> renderPlanTag(text)
            // Kinds 2 to 5, 9 and 11 show text unstyled, while 14 and 19 show it at 12 sp.
            2 -> Text(text)
            3 -> Text(text)
            4 -> Text(text)
            5 -> Text(text)
            6 -> SectionCard(text)
            7 -> BoldLabel(text)
            // The upsell line is fixed and shown in smaller secondary-colored type, 8 dp below
            // text.
            8 -> Column {
                Text(text)
                Spacer(Modifier.height(8.dp))
                Text(
                    localized("Premium and Elite members chat without limits \u2014 and get the full scanner, Best Trades and no pop-up ads."),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                )
            }
            9 -> Text(text)
            10 -> CenteredLabel(text)
            11 -> Text(text)
            12 -> LockedLabel(text)
            13 -> DangerLabel(text)
            14 -> Text(text, fontSize = 12.sp)
            // Keeps the first word as it is and translates the rest.
            15 -> Text(text.substringBefore(" ") + " " + localized(text.substringAfter(" ")))
            16 -> HeadingLabel(text)
            17 -> HeadingLabel(text)
            // Only the first character is uppercased before filling {n}, so "monthly plan" becomes
            // "Monthly plan".
            18 -> Text(localizedWith("Convert to 1 month {n}?", text.replaceFirstChar { it.uppercase() }))
            19 -> Text(text, fontSize = 12.sp)
            20 -> SecondaryLabel(text)
            else -> PlainLabel(text)
        }
    }
}
