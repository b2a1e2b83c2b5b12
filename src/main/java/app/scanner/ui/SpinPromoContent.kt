/*
 * Builds the spin promo section: a localized line with the daily spin limit, a member note shown
 * only when plan is not "free", and a full-width button. ItemContent wraps this section in a
 * SectionCard by building a kind 0 instance with the same summary, plan and navController.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localizeWithValue
import app.background.Localizer.localize
import app.promo.UiComponents.SectionCard
import com.syririx.scanner.data.model.CoinsSummary
import app.theme.AppColors
import androidx.navigation.NavController

class SpinPromoContent(private val kind: Int, private val summary: CoinsSummary, private val plan: String, private val navController: NavController) {
    @Composable
    fun SectionContent(scope: androidx.compose.foundation.layout.ColumnScope) {
        Text(text = localizeWithValue("Spin the wheel up to {n} times a day — each spin is unlocked by one short video ad.", summary.spin.perDay), fontSize = 13.sp)
        // Only the exact string "free" hides the member note; any other value, including "Free",
        // shows it.
        val staySub = plan == "free"
        val lock = Modifier
        if (!staySub) { Text(localize("Already a member? Your coins are saved — use them to pay for your next month."), modifier = lock.padding(top = 4.dp), color = AppColors.hintText, fontSize = 12.sp) }
        Spacer(Modifier.height(8.dp))
        // navigateOnClick runs during composition, and the lambda it returns becomes onClick.
        Button(onClick = navigateOnClick(navController), modifier = lock.fillMaxWidth()) { spinButtonContent(summary) }
    }

    @Composable
    fun ItemContent(scope: androidx.compose.foundation.lazy.LazyItemScope) {
        SectionCard("\ud83c\udfa1 Spin, Play & earn Premium free") {
            SpinPromoContent(0, summary, plan, navController).SectionContent(this)
        }
    }
}
