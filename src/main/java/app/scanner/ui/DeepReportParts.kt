package app.scanner.ui

import android.content.Context
import P.q_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.background.Localizer
import app.core.LocalNavController
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.DeepTrial
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.Positioning
import kotlinx.coroutines.CoroutineScope

// The deep (gold / BTC) report's pieces under the names DeepAnalysisScreen, GoldReportLambda and GoldReportContent
// call them; each report card hands on to the section renderers (VerdictSections, ReportSectionRenderer).

/** Runs [content] with [composer], the runtime's Composer or the P.q_2 wrapper a hand-written block is given. */
internal fun <T> composeIn(composer: Any?, content: @Composable () -> T): T =
    (composer as? q_2 ?: q_2(composer as Composer)).compose(content)

/** Draws a hand-written block (receiver, composer, changed) as this composable's content. */
@Composable
private fun drawBlock(receiver: Any?, block: (Any?, Any?, Any?) -> Any?) {
    block(receiver, q_2(currentComposer), 0)
}

/** The item contents a lazy-list section adds, kept so that one of them can be drawn as another list's item. */
private class SectionItems(section: LazyListScope.() -> Unit) : LazyListScope {
    val contents = ArrayList<@Composable LazyItemScope.() -> Unit>()

    init {
        section()
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        contents.add(content)
    }
}

/** `ReportSection.TRADE_PLAN`: the index of [ReportSectionRenderer]'s trade plan part. */
object ReportSection {
    const val TRADE_PLAN = 9
}

/** A titled card whose body is one of [ReportSectionRenderer]'s parts. */
@Composable
fun UiComponents.SectionCard(title: String, content: ReportSectionRenderer) =
    SectionCard(title, null, null, null, content, q_2(currentComposer), 0, 0)

/** `renderSectionCard(earth, type) { … }` as the risk calculator's pro section calls it: [content] when [earth] (unlocked), else the paywall line with [type] as source. */
@Composable
fun UiComponents.renderSectionCard(earth: Boolean, type: String, content: @Composable () -> Unit) =
    renderUnlockedSection(earth, type, content)

/** Counts the screen's opening towards an interstitial ad for free users (the ads stand-in shows none). */
class DeepAnalysisStartEffect(private val context: Context, private val isPremium: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isPremium) UiComponents.onFilterChange(UiComponents.findActivity(context), isPremium)
    }
}

/** The header's asset chip: BTC or gold. */
@Composable
fun AssetBadge(isBtc: Boolean) {
    UiComponents.renderPlanLabel(if (isBtc) "₿ BTC" else "🥇 XAU", if (isBtc) AppColors.warning else AppColors.premium)
}

/** The loaded report: the report list of [GoldReportLambda] kind 0. */
@Composable
fun DeepReportBody(report: GoldReport, isBtc: Boolean, navController: NavController, symbol: String) =
    GoldReportLambda(isBtc, navController, symbol, 0)(report)

/** The verdict card's body: price, gauge, verdict, confidence and reasons. */
@Composable
fun ColumnScope.VerdictCardContent(isBitcoin: Boolean, report: GoldReport, color: Color) =
    GoldReportCard(isBitcoin, report, color)(this)

/** The report's rows, in GoldReportContent's order. */
fun LazyListScope.renderGoldCard(
    r: GoldReport,
    navController: NavController,
    earth: Boolean,
    networkOrigin: String,
    guaranteeApiKey: String,
) = GoldReportContent(r, navController, earth, networkOrigin, guaranteeApiKey)(this)

/** The trial banner of a user who is not Elite: days left, tap to upgrade. */
@Composable
fun LazyItemScope.TrialBanner(trial: DeepTrial, nav: NavController) {
    val ink = Color(0xFF1A1200)
    UiComponents.GradientTile(
        Brush.linearGradient(listOf(AppColors.premium, AppColors.warning)),
        Modifier.fillMaxWidth(),
        NavigationAction(nav, 29),
    ) {
        Text("🎁 " + Localizer.localizeWithValue("Free trial · {n} days left", trial.daysLeft), color = ink, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(Localizer.localize("Gold & BTC Deep Analysis is an Elite feature. Enjoy the full version free during the trial — then upgrade to Elite to keep it."), color = ink, fontSize = 12.sp)
        Spacer(Modifier.height(6.dp))
        Text("👑 " + Localizer.localize("Upgrade to Elite") + "  →", color = ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The verdict card. */
@Composable
fun LazyItemScope.MarketVerdict(report: GoldReport, isBitcoin: Boolean) = drawBlock(this, VerdictSections(report, isBitcoin, 3))

/** A link from the report to the risk calculator, to size a trade on the verdict. */
@Composable
fun LazyItemScope.SettingsCards() {
    val navController = LocalNavController.current
    Row(
        Modifier.fillMaxWidth().clickable { navController.navigate("risk") }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("🧮 " + Localizer.localize("Size this trade with the risk calculator") + "  →", color = AppColors.accent, fontSize = 13.sp)
    }
}

/** "How the verdict is built": each part's score. */
@Composable
fun LazyItemScope.OverallStats(report: GoldReport, isBitcoin: Boolean) = drawBlock(this, VerdictSections(report, isBitcoin, 4))

/** The technicals on every timeframe; a row opens that timeframe's analysis. */
@Composable
fun LazyItemScope.CryptoSkyScreen(report: GoldReport, nav: NavController, isBitcoin: Boolean) {
    val pair = if (isBitcoin) "crypto/BTCUSDT" else "commodities/XAUUSD"
    UiComponents.SectionCard(SECTION_LABELS[0].second) {
        for (row in report.technicals.rows) {
            Row(
                Modifier.fillMaxWidth().clickable { nav.navigate("detail/" + pair + "?tf=" + row.tf) }.padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(row.tf.uppercase(), Modifier.width(40.dp), fontWeight = FontWeight.SemiBold)
                Text("RSI " + row.rsi.toInt() + " · " + Localizer.localize(row.structure), Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 12.sp)
                UiComponents.renderPlanLabel(Localizer.localize(row.bias.replaceFirstChar { it.uppercase() }) + " " + row.score, sentimentColor(row.bias))
            }
        }
    }
}

/** The market effect card: marketEffectSection's first item, its markets tagged [note]. */
@Composable
fun LazyItemScope.TimeframeHeatmap(note: String, report: GoldReport, isBitcoin: Boolean) =
    SectionItems { marketEffectSection(report, isBitcoin, note) }.contents[0](this)

/** Futures and whales. */
@Composable
fun LazyItemScope.PositioningBlock(positioning: Positioning) = PositioningItemsRenderer(positioning)

/** Similar past setups. */
@Composable
fun LazyItemScope.CryptoHeroCard(report: GoldReport) = drawBlock(this, ReportSectionRenderer(report, 5))

/** Upcoming US news and the forecast. */
@Composable
fun LazyItemScope.CryptoOrderCard(report: GoldReport, isBitcoin: Boolean) = drawBlock(this, VerdictSections(report, isBitcoin, 5))

/** The trade plan, or while it is locked the premium teaser keyed "[title]_plan": marketEffectSection's second item. */
@Composable
fun LazyItemScope.TimeframeSummary(title: String, report: GoldReport, isBitcoin: Boolean) =
    SectionItems { marketEffectSection(report, isBitcoin, title) }.contents[1](this)

/** Last week's US news and the market's reaction. */
@Composable
fun LazyItemScope.cryptoSummaryCard(report: GoldReport) = drawBlock(this, ReportSectionRenderer(report, 4))

/** The headlines of the last 24 hours. */
@Composable
fun LazyItemScope.CryptoScoreBreakdown(report: GoldReport, isBitcoin: Boolean) = drawBlock(this, VerdictSections(report, isBitcoin, 2))

/** The track record of past verdicts. */
@Composable
fun LazyItemScope.cryptoPredictionCard(report: GoldReport) = drawBlock(this, ReportSectionRenderer(report, 2))

/** The disclaimer and the report's age. */
@Composable
fun LazyItemScope.cryptoRiskFlags(report: GoldReport) = drawBlock(this, ReportSectionRenderer(report, 3))
