/*
 * Adds two lazy-list items to a report list. The first is a correlation card: its intro text
 * depends on `isBitcoin`, and it has one `MarketCard` for each intermarket entry. The second item
 * depends on `report.plan.locked`: a locked plan gets a titled teaser card, and an unlocked plan
 * gets a card that renders the trade-plan section. `sectionKey` is passed to each market card, and
 * with an `_plan` suffix it goes to the teaser.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents.renderTitledCard as LockedCard
import app.promo.UiComponents.SectionCard
import app.theme.AppColors
import com.syririx.scanner.data.model.GoldReport

/** The intermarket "market effect" card and the trade plan card, shared by the
 *  gold and bitcoin report tabs. */
internal fun LazyListScope.marketEffectSection(
    report: GoldReport,
    isBitcoin: Boolean,
    sectionKey: String,
) {
    // This is the first item: the correlation card. If there are no intermarket entries, it shows
    // only the intro text and the spacer.
    item {
        SectionCard(if (isBitcoin) "Market effect on BTC" else "Market effect on gold") {
            Text(
                if (isBitcoin)
                    "How US stocks, the dollar, yields, ETH and gold move with or against Bitcoin (daily correlation, 30 & 90 days)."
                else
                    "How the dollar, US yields, stocks and other markets move with or against gold (daily correlation, 30 & 90 days).",
                color = AppColors.textSecondary, fontSize = 12.sp,
            )
            Spacer(Modifier.height(6.dp))
            // Every market card gets the same `sectionKey`. The locked plan card below uses a
            // suffixed key instead.
            report.intermarket.items.forEach { MarketCard(it, sectionKey) }
        }
    }
    // This is the second item. It is always added, whether or not the plan is locked.
    item {
        // A locked plan shows a premium teaser instead of the plan itself.
        if (report.plan.locked) {
            // The key `sectionKey + "_plan"`, for example `"gold_plan"` when the key is `"gold"`,
            // keeps it apart from the key the market cards use.
            LockedCard(
                if (isBitcoin) "🎯 BTC trade plan" else "🎯 Gold trade plan",
                "Premium shows the exact buy/sell zone, invalidation, two targets, support & resistance, daily pivots and how the price moved in similar past setups.",
                sectionKey + "_plan",
            )
        } else {
            SectionCard(if (isBitcoin) "🎯 BTC trade plan" else "🎯 Gold trade plan") {
                // The renderer is built for the `TRADE_PLAN` section and called directly, using
                // the card's content scope and the current composer.
                ReportSectionRenderer(report, ReportSection.TRADE_PLAN)(this, currentComposer, 0)
            }
        }
    }
}
