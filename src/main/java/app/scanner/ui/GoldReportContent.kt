/*
 * Fills a lazy list with the report screen's sections in a fixed top-to-bottom order, one item per
 * section. It passes the report, the navigation controller, the isBitcoin flag, and the note or
 * title on to each section that takes them.
 */
package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.syririx.scanner.data.model.GoldReport

class GoldReportContent(
    private val report: GoldReport,
    private val navController: NavController,
    private val isBitcoin: Boolean,
    private val note: String,
    private val title: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The trial banner is added first, and only when the report has a trial that is active.
        report.trial?.takeIf { it.active }?.let {
            scope.item { TrialBanner(it, navController) }
        }
        scope.item { MarketVerdict(report, isBitcoin = isBitcoin) }
        scope.item { SettingsCards() }
        scope.item { OverallStats(report, isBitcoin = isBitcoin) }
        scope.item { CryptoSkyScreen(report, navController, isBitcoin = isBitcoin) }
        scope.item { TimeframeHeatmap(note, report, isBitcoin = isBitcoin) }
        // When the report has no positioning data, the block is skipped and no empty item is
        // added.
        report.positioning?.let { scope.item { PositioningBlock(it) } }
        scope.item { CryptoHeroCard(report) }
        scope.item { CryptoOrderCard(report, isBitcoin = isBitcoin) }
        scope.item { TimeframeSummary(title, report, isBitcoin = isBitcoin) }
        scope.item { cryptoSummaryCard(report) }
        scope.item { CryptoScoreBreakdown(report, isBitcoin = isBitcoin) }
        scope.item { cryptoPredictionCard(report) }
        scope.item { cryptoRiskFlags(report) }
    }
}
