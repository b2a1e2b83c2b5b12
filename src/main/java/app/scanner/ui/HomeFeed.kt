package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.background.Localizer
import app.promo.UiComponents
import app.state.LoadState
import app.theme.AppColors
import com.syririx.scanner.data.model.Overview

/** [SectionContent] (heatmap tiles or calendar rows) as a hand-driven card body: (ColumnScope, P.q_2, changed). */
internal class SectionListContent(
    private val items: List<*>,
    private val navController: NavController,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (composer as P.q_2).compose { SectionContent(items, navController, mode)(scope as ColumnScope) }
}

/**
 * Home feed items of their own: 6 is the greeting header (nav, user state, name), 7 the top setups of the user's
 * market (overview load, market state, nav).
 */
internal class SectionRenderer(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 6) {
            val nav = first as NavController
            val plan = ((second as State<*>).value as com.syririx.scanner.data.model.User?)?.plan ?: "free"
            val name = third as String
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(if (name.isBlank()) "👋 " + Localizer.localize("Welcome") else "👋 $name", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Text(Localizer.localize("Markets at a glance"), color = AppColors.muted, fontSize = 13.sp)
                }
                UiComponents.renderPlanLabel(
                    plan.uppercase(),
                    if (plan == "free") AppColors.muted else AppColors.accent,
                    Modifier.clickable { nav.navigate("paywall?source=" + Uri.encode("home_plan")) },
                )
            }
        } else {
            val overview = (first as LoadState<*>).data as Overview? ?: return
            val market = (second as State<*>).value as String
            val nav = third as NavController
            // "both" (or a market with no setups) shows crypto first, then forex.
            val setups = (overview.setups[market] ?: listOf("crypto", "forex").flatMap { overview.setups[it].orEmpty() }).take(5)
            if (setups.isEmpty()) return
            UiComponents.SectionCard("🎯 " + Localizer.localize("Top setups"), Modifier.padding(horizontal = 16.dp), "setups") {
                for (item in setups) {
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable { nav.navigate("detail/" + item.market + "/" + Uri.encode(item.symbol) + "?tf=" + item.tf) }
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(item.display.ifBlank { item.symbol }, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                        Text(item.label, color = if (item.score >= 55) AppColors.bullish else if (item.score <= 45) AppColors.bearish else AppColors.muted, fontSize = 13.sp)
                        Text("  ${item.score}", fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

/** The home feed's fixed items: the offline card (server unreachable), the break before the events and the data-source footer. */
internal object ComposableItems {
    val errorNotice: @Composable LazyItemScope.() -> Unit = { app.promo.OfflinePricesCard() }
    val sectionBreak: @Composable LazyItemScope.() -> Unit = X.ComposerBlock.slot(ComposableBodies(1))
    val footer: @Composable LazyItemScope.() -> Unit = X.ComposerBlock.slot(ComposableBodies(2))
}

/** A hand-driven item body (receiver, composer, changed) as the home list calls it: inside its item, with the item's scope. */
@Composable
internal operator fun PaywallContent.invoke(scope: LazyItemScope) = invoke(scope, P.q_2(currentComposer), 0)

@Composable
internal operator fun app.promo.ScreenComposables.invoke(scope: LazyItemScope) {
    invoke(scope, currentComposer, 0)
}
