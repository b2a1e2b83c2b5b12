/*
 * Shows a deep analysis report for BTC or gold. It reads navigation, context, premium status and
 * locale from composition locals, runs a start effect, and loads a GoldReport through a cached
 * loader whose key joins symbol and locale, so each symbol and language pair keeps its own entry.
 * A remembered ReportFetcher chooses the BTC or gold source, and the loaded report goes to
 * DeepReportBody with the symbol. MarketCard and VerdictCard colour themselves through
 * sentimentColor, which matches substrings in the market's impact or the report's verdict.
 */
package app.scanner.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.GoldMarket
import com.syririx.scanner.data.model.GoldReport
import app.promo.UiComponents.renderLoadState as LoadableContent
import app.promo.UiComponents.renderPlanLabel as Pill
import app.promo.UiComponents.ScreenHeader
import app.promo.UiComponents.rememberCached as rememberCachedLoad
import app.background.Localizer.localeProvider as LocalLocale
import app.core.LocalNavController
import app.core.LocalIsPremium as LocalPremium
import app.background.Localizer.localize as localized
import java.util.Locale
import app.alert.AlertContext.Companion.get as alertContextOf
import app.theme.AppColors.bearish as BearishColor
import app.theme.AppColors.bullish as BullishColor
import app.theme.AppColors.card as CardBackground
import app.theme.AppColors.surface as CardSurface
import app.theme.AppColors.neutral as NeutralColor
import app.theme.AppColors.TextMuted

/** Section keys of the deep analysis report with their display labels. */
val SECTION_LABELS =
    listOf(
        "technicals" to "\uD83D\uDCC8 Technicals (all timeframes)",
        "intermarket" to "\uD83C\uDF0D Market effect (dollar, yields, stocks\u2026)",
        "positioning" to "\uD83D\uDC0B Futures & whales",
        "history" to "\uD83D\uDCDA Similar past setups",
        "events" to "\uD83D\uDCC5 US news (past & upcoming)",
        "headlines" to "\uD83D\uDCF0 Headlines (24h)",
    )

/** Deep analysis screen for BTC (`symbol == "btc"`) or gold; the report is cached per symbol and locale. */
@Composable
fun DeepAnalysisScreen(symbol: String) {
    // Only the exact lowercase "btc" selects Bitcoin: "BTC" or "gold" both fall through to the
    // gold title, subtitle, loading text and report source.
    val isBtc = symbol == "btc"
    val navController = LocalNavController.current
    val context = LocalContext.current
    val holder = alertContextOf(context)
    val isPremium = LocalPremium.current
    // Keyed on context and premium status, so a change in premium status builds a new effect
    // instance.
    val startEffect = remember(context, isPremium) { DeepAnalysisStartEffect(context, isPremium) }
    // The instance serves as both key and block, so a new instance cancels the running effect and
    // starts the new one.
    LaunchedEffect(startEffect, startEffect)
    // For example, symbol "gold" under locale "en" gives "deep:gold:en". Switching language
    // produces a new key instead of reusing a report cached under the old locale.
    val cacheKey = "deep:" + symbol + ":" + LocalLocale.current
    // Remembered so recompositions hand the cached loader the same fetcher unless the symbol kind
    // or holder changes.
    val fetcher = remember(isBtc, holder) { ReportFetcher(isBtc, holder) }
    // Both BTC and gold reports are read into the same GoldReport type under the per-symbol key.
    val reportState = rememberCachedLoad(cacheKey, GoldReport::class.java, 240000L, 300000L, fetcher)
    Column(modifier = Modifier.fillMaxSize()) {
        val title =
            if (isBtc) {
                "BTC Deep Analysis"
            } else {
                "Gold Deep Analysis"
            }
        val subtitle =
            if (isBtc) {
                "BTC/USDT \u00b7 all timeframes \u00b7 market effect"
            } else {
                "XAU/USD \u00b7 all timeframes \u00b7 market effect"
            }
        // Back pops the navigation stack, and the asset badge fills the header's trailing slot.
        ScreenHeader(title = title, onBack = {
            navController.popBackStack()
        }, subtitle = subtitle) {
            AssetBadge(isBtc)
        }
        val loadingText =
            if (isBtc) {
                "Analysing Bitcoin, stocks, the dollar and futures\u2026"
            } else {
                "Analysing gold, the dollar, yields and stocks\u2026"
            }
        // The report handed to this lambda is passed on together with isBtc, the nav controller
        // and the raw symbol.
        LoadableContent(state = reportState, loadingText = loadingText) { report ->
            DeepReportBody(report, isBtc, navController, symbol)
        }
    }
}

/** One market's "effect" card; tapping it toggles the explanation and correlations. */
@Composable
fun MarketCard(
    market: GoldMarket,
    tag: String,
) {
    // Plain remember, so each card starts collapsed, and its expanded state does not survive
    // recreation of the activity.
    val expanded = remember { mutableStateOf(false) }
    val impactColor = sentimentColor(market.impact)
    // The click sits after clip and background but before the inner padding, so the ripple follows
    // the rounded corners and the whole padded area responds to taps.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(CardBackground)
                .clickable { expanded.value = !expanded.value }
                .padding(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = market.name, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                val priceText =
                    market.priceFmt + " · " + String.format(Locale.US, "%+.2f%%", market.change5d) + " (5d)"
                Text(text = priceText, color = TextMuted, fontSize = 11.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                // The first letter is capitalised before lookup, so "bullish" is localised as
                // "Bullish".
                val impact = market.impact.replaceFirstChar { it.uppercase() }
                Pill(localized(impact) + " · " + tag, impactColor)
                val relation = market.relation.replaceFirstChar { it.uppercase() }
                val relationText = localized(relation)
                val corr90 = market.corr90
                // In the collapsed row a missing 90-day correlation leaves only the relation text.
                // A value of -0.456 shows as "-0.46".
                val corr90Text =
                    if (corr90 != null) {
                        String.format(Locale.US, "%+.2f", corr90.toDouble())
                    } else {
                        ""
                    }
                Text(text = relationText + " " + corr90Text, color = TextMuted, fontSize = 10.sp)
            }
        }
        if (expanded.value) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = market.why, fontSize = 12.sp)
            val corr30 = market.corr30
            // The correlation line appears only when a 30-day value exists. Only the word
            // "Correlation" is localised, not "30d" or "90d".
            if (corr30 != null) {
                val label = localized("Correlation")
                val corr30Text = String.format(Locale.US, "%+.2f", corr30.toDouble())
                val corr90 = market.corr90
                // With corr30 0.31 and no corr90, the line reads "Correlation 30d +0.31 · 90d —".
                val corr90Text =
                    if (corr90 != null) {
                        String.format(Locale.US, "%+.2f", corr90.toDouble())
                    } else {
                        "—"
                    }
                Text(
                    text = label + " 30d " + corr30Text + " · 90d " + corr90Text,
                    color = TextMuted,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

/** Card showing the report's verdict, outlined in the verdict's colour. */
@Composable
fun VerdictCard(
    report: GoldReport,
    expanded: Boolean,
) {
    val verdictColor = sentimentColor(report.verdict)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = CardSurface),
        border = BorderStroke(1.5.dp, verdictColor.copy(alpha = 0.6f)),
    ) {
        VerdictCardContent(expanded, report, verdictColor)
    }
}

/** Bullish colour for text containing "bull", bearish for "bear", neutral otherwise. */
fun sentimentColor(value: String): Color {
    // Matching is case-sensitive and checks "bull" before "bear". "Bullish" therefore gets the
    // neutral colour, and a value containing both words gets the bullish colour.
    if (value.contains("bull")) {
        return BullishColor
    }
    if (value.contains("bear")) {
        return BearishColor
    }
    return NeutralColor
}
