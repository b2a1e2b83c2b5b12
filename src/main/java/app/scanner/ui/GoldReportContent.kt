package app.scanner.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import com.syririx.scanner.data.model.GoldReport

/**
 * Adds the report rows to a lazy list in a fixed order. Rows that don't depend on optional data
 * are always added, so their positions stay stable.
 */
class GoldReportContent(
    private val report: GoldReport,
    private val viewModel: NavController,
    private val isBitcoin: Boolean,
    private val note: String,
    private val title: String,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The trial banner appears only when a trial exists and is active.
        report.trial?.takeIf { it.active }?.let {
            p1.item { TrialBanner(it, viewModel) }
        }
        p1.item { MarketVerdict(report, isBitcoin = isBitcoin) }
        p1.item { SettingsCards() }
        p1.item { OverallStats(report, isBitcoin = isBitcoin) }
        p1.item { CryptoSkyScreen(report, viewModel, isBitcoin = isBitcoin) }
        p1.item { TimeframeHeatmap(note, report, isBitcoin = isBitcoin) }
        // The positioning row is skipped entirely when the report has no positioning.
        report.positioning?.let { p1.item { PositioningBlock(it) } }
        p1.item { CryptoHeroCard(report) }
        p1.item { CryptoOrderCard(report, isBitcoin = isBitcoin) }
        p1.item { TimeframeSummary(title, report, isBitcoin = isBitcoin) }
        p1.item { cryptoSummaryCard(report) }
        p1.item { CryptoScoreBreakdown(report, isBitcoin = isBitcoin) }
        p1.item { cryptoPredictionCard(report) }
        p1.item { cryptoRiskFlags(report) }
    }
}
