/*
 * Maps an integer slot to one fixed piece of composable content, so one class can supply many
 * single-argument composable lambdas, and the scope argument is never read. Slots 0 to 15 and 23
 * look up their English text through Localizer.localize, which reads the locale from the
 * composition. Slots 16 to 22 and 25 to 28 render English literals as they stand. Instances are
 * created with a slot and invoked inside composition.
 */
package app.background

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.HorizontalDivider
import app.theme.AppColors.background as Background
import app.theme.AppColors.Muted

/**
 * Content for button labels, a section card and list items, selected by [slot].
 */
class PromoActionSlots(private val slot: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Any slot outside 0 to 28, negatives included, falls through to a plain Cancel label.
        when (slot) {
            // Emphasised labels use the background color with semibold weight, while plain ones
            // keep the default text style.
            0 -> Text(text = Localizer.localize("Join now"), color = Background, fontWeight = FontWeight.SemiBold)
            1 -> Text(text = Localizer.localize("Maybe later"))
            2 -> Text(text = Localizer.localize("Upgrade now"), color = Background, fontWeight = FontWeight.SemiBold)
            // Slots 3, 8 and 12 all produce the same localized Later text.
            3 -> Text(text = Localizer.localize("Later"))
            4 -> Text(text = Localizer.localize("OK"), color = Background, fontWeight = FontWeight.SemiBold)
            5 -> Text(text = Localizer.localize("Yes, I love it! 😍"), color = Background, fontWeight = FontWeight.SemiBold)
            6 -> Text(text = Localizer.localize("Not really"))
            7 -> Text(text = Localizer.localize("Rate us ⭐"), color = Background, fontWeight = FontWeight.SemiBold)
            8 -> Text(text = Localizer.localize("Later"))
            9 -> Text(text = Localizer.localize("Send feedback"), color = Background, fontWeight = FontWeight.SemiBold)
            10 -> Text(text = Localizer.localize("Close"))
            11 -> Text(text = Localizer.localize("Update now"), color = Background, fontWeight = FontWeight.SemiBold)
            12 -> Text(text = Localizer.localize("Later"))
            13 -> Text(text = Localizer.localize("Try again"))
            // Slots 14 and 15 take the background color but keep normal weight.
            14 -> Text(text = Localizer.localize("I already have an account"), color = Background)
            15 -> Text(text = Localizer.localize("Unlock with Premium"), color = Background)
            16 -> Text(text = "Got it", color = Background)
            17 -> Text(text = "Close")
            18 -> Text(text = "Close")
            19 -> Text(text = "OK", color = Background)
            20 -> Text(text = "Cancel")
            21 -> Text(text = "Unlock Smart Money levels", color = Background)
            22 -> Text(text = "Reading chart pictures needs an AI service on the server. Meanwhile, use “📊 Analyze a pair” — it gives the full analysis from live market data.", color = Muted)
            // Muted and set at 12sp for an explanatory note.
            23 -> Text(text = Localizer.localize("👑 Elite: unlimited alerts. An alert that hasn't triggered for 7 days expires automatically — just create it again if you still need it."), color = Muted, fontSize = 12.sp)
            24 -> {
                // Slot 24 draws only a divider, with 4dp of padding below it, and no text.
                HorizontalDivider(Modifier.padding(bottom = 4.dp))
            }
            25 -> Text(text = "Allow notifications")
            26 -> Text(text = "Create your first alert")
            27 -> Text(text = "Clear")
            28 -> Text(text = "Create")
            else -> Text(text = "Cancel")
        }
    }
}
