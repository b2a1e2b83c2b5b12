/*
 * Maps an integer kind to one small piece of UI: an info key, a plain or localized text label, an
 * icon, or a row of hour-axis labels. Each invoke evaluates a single when on kind and emits only
 * that one element, with no state kept between compositions.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.background.Localizer
import app.promo.UiComponents
import app.theme.AppColors

/**
 * kind is a positional code chosen by the caller, and values 0 to 28 each select one entry, so
 * renumbering a case changes what every caller using that code sees.
 */
class ScreenContent(val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> UiComponents.renderInfoKey("course")
            1 -> UiComponents.renderInfoKey("crypto_hours")
            2 -> Icon(imageVector = z3.a_2.q(), contentDescription = "Create alert")
            3 -> UiComponents.renderInfoKey("fib")
            4 -> Text("Live levels")
            5 -> Text("Fib calculator")
            6 -> Text("Pivot calculator")
            7 -> Icon(imageVector = Icons.Filled.Notifications, contentDescription = "Alerts")
            8 -> UiComponents.renderInfoKey("activity")
            9 -> Text("🔔 " + Localizer.localize("Choose alerts"))
            10 -> Text("Add trade", fontWeight = FontWeight.SemiBold)
            11 -> Text("Notes / lessons")
            12 -> Text("Delete this trade?")
            13 -> Icon(imageVector = e2.f_2.u(), contentDescription = null)
            14 -> UiComponents.renderInfoKey("journal")
            15 -> Text("Trades")
            16 -> Text("Statistics")
            17 -> Text("Symbol")
            // Only kinds 9 and 18 pass their text through Localizer, and every other Text case
            // shows its English literal unchanged.
            18 -> Text(Localizer.localize("Time zone"))
            // Hour axis labels: the first four share the width, "24" closes the row
            19 -> Row(Modifier.fillMaxWidth()) {
                // The labels sit six hours apart, so each weighted slot spans a quarter of the
                // day.
                for (h in listOf("00", "06", "12", "18")) {
                    Text(h, modifier = Modifier.weight(1f), color = AppColors.muted, fontSize = 10.sp)
                }
                Text("24", color = AppColors.muted, fontSize = 10.sp)
            }
            20 -> UiComponents.renderInfoKey("news")
            21 -> UiComponents.renderInfoKey("calendar")
            22 -> UiComponents.renderInfoKey("crypto_pay")
            23 -> Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = "Copy address", tint = AppColors.accent)
            24 -> Text("Transaction ID (TxID / hash)")
            25 -> Text("Choose instrument")
            26 -> Text("Search")
            27 -> Icon(imageVector = W1.s_2.B(), contentDescription = null)
            28 -> Text("Add holding", fontWeight = FontWeight.SemiBold)
            else -> Icon(imageVector = e2.f_2.u(), contentDescription = null)
        }
    }
}
