/*
 * Renders one of many small screen fragments, or runs one of a few callbacks, chosen by an integer
 * kind fixed at construction. The matching data sits in an untyped payload. For kinds 0 through
 * 18, invoke receives the receiver, the composer and the change flags and forwards them to the
 * stored content lambda. That lambda runs detailSection, which casts payload to the model its
 * branch expects and draws it with the shared UiComponents helpers. Kinds 19, 20 and any other
 * value skip Compose and act on the payload directly. Every branch casts with as, so an instance
 * whose payload does not fit its kind throws ClassCastException when invoked, and every call
 * returns Unit.
 */
package app.promo

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localize
import app.theme.AppColors
import app.scanner.ui.cryptoVolumeContent
import app.state.LoadState
import app.promo.UiContentLambda as LazyContent
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.Analysis
import com.syririx.scanner.data.model.BestList
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.CourseOutline
import com.syririx.scanner.data.model.DeepTrial
import com.syririx.scanner.data.model.ExchangeList
import com.syririx.scanner.data.model.FreeAccess
import com.syririx.scanner.data.model.NewsList
import com.syririx.scanner.data.model.Promo
import com.syririx.scanner.data.model.Story
import com.syririx.scanner.data.model.Strength
import com.syririx.scanner.data.model.WorldRates
import java.util.Locale
import app.background.Localizer.localizeWithValue as localize
import app.promo.UiComponents.SectionHeader as sectionHeader
import app.promo.UiComponents.renderLabelValue
import app.promo.UiComponents.timeAgo
import app.promo.UiComponents.renderLoadState
import app.promo.UiComponents.signalChipStyle
import app.promo.UiComponents.renderPlanLabel
import app.promo.UiComponents.renderCountBadge
import app.promo.UiComponents.renderBar as renderProgressBar

/**
 * Implements a three-argument function type, so one class can serve both as a composable lambda
 * and as a plain callback; kind picks the branch and payload is only ever read through a cast.
 */
class ScreenComposables(
    val kind: Int,
    val payload: Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Fixes kind at 20 and stores mutex as the payload, so invoke takes the branch that clears and
     * calls it.
     */
    constructor(mutex: z5.c_2, owner: z5.b_2) : this(20, mutex)

    /**
     * Built once per instance; wrapping detailSection in a composable lambda lets invoke hand it
     * to the composer-aware slot with the receiver as its first argument.
     */
    private val content: @Composable (Any?) -> Unit = { receiver -> detailSection(receiver) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun detailSection(receiver: Any?) {
        // Only the branch equal to kind runs; any kind outside 0..18 draws nothing here.
        when (kind) {
            0 -> {
                val state = payload as DatePickerState
                DatePicker(state = state)
            }

            1 -> {
                val result = payload as ChartAiResult
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Colours come from exact, case-sensitive matches: "bullish" is Positive,
                    // "bearish" is Negative, and anything else, such as "Bullish" or "neutral",
                    // falls to Accent; bias uses "long" and "short" the same way with Muted as the
                    // fallback.
                    result.trend?.let { renderPlanLabel("Trend: $it", if (it == "bullish") AppColors.Positive else if (it == "bearish") AppColors.Negative else AppColors.Accent) }
                    result.bias?.let { renderPlanLabel("Bias: $it", if (it == "long") AppColors.Positive else if (it == "short") AppColors.Negative else AppColors.Muted) }
                    result.confidence?.let { renderPlanLabel("Confidence: $it", AppColors.Muted) }
                }
                Spacer(Modifier.height(8.dp))
                result.summary?.let { Text(it) }
                Spacer(Modifier.height(6.dp))
                // listOfNotNull drops absent fields, so a result with only a timeframe yields a
                // single label row.
                listOfNotNull(
                    result.instrument?.let { "Instrument" to it },
                    result.timeframe?.let { "Timeframe" to it },
                ).forEach { (k, v) -> renderLabelValue(k, v) }
                result.structure?.let { sectionHeader("Structure", it) }
                // takeIf skips empty lists, so no label appears with a blank value; two levels a
                // and b are shown as "a · b".
                result.support?.takeIf { it.isNotEmpty() }?.let { renderLabelValue("Support", it.joinToString(" · "), AppColors.Positive) }
                result.resistance?.takeIf { it.isNotEmpty() }?.let { renderLabelValue("Resistance", it.joinToString(" · "), AppColors.Negative) }
                result.indicators?.let { sectionHeader("Indicators", it) }
                result.patterns?.takeIf { it.isNotEmpty() }?.let { sectionHeader("Patterns", it.joinToString(", ")) }
                result.entryIdea?.let { sectionHeader("Entry idea", it) }
                result.invalidation?.let { sectionHeader("Invalidation", it) }
                result.riskReward?.let { sectionHeader("Risk / reward", it) }
            }

            2 -> {
                val page = payload as AlertsPage
                Text(
                    "Our server checks your alerts every ${page.intervalMinutes} minutes, even when the app is closed.",
                    color = AppColors.Muted, fontSize = 11.sp,
                )
            }

            3 -> {
                val list = payload as BestList
                Text(list.note, color = AppColors.Muted, fontSize = 11.sp)
            }

            4 -> {
                val story = payload as Story
                Column(Modifier.padding(16.dp)) {
                    // Only the heading is localized; the lesson body is shown exactly as received.
                    Text("💡 " + localize("Lesson"), color = AppColors.Accent, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    Text(story.lesson, fontSize = 15.sp, lineHeight = 23.sp)
                }
            }

            5 -> {
                val rates = payload as WorldRates
                // With two arguments, localize resolves to the imported localizeWithValue alias,
                // and the timeAgo text of updatedAt goes into {n}; the source is appended after a
                // middle dot without localizing.
                Text(
                    localize("Rates updated {n}", timeAgo(rates.updatedAt)) + " · " + rates.source,
                    color = AppColors.Muted, fontSize = 11.sp,
                )
                Text(
                    localize("Rates are for information only. Banks and exchangers add their own fees and spreads."),
                    color = AppColors.Muted, fontSize = 11.sp,
                )
            }

            6 -> {
                val course = payload as CourseOutline
                Column(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(AppColors.HeroGradient)
                        .padding(18.dp)
                ) {
                    Text("🎓", fontSize = 30.sp)
                    // The dark text colour sits on the hero gradient; the subtitle reuses it at
                    // 80% alpha.
                    Text(course.title, color = Color(0xFF1A1200), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "${course.lessons} lessons · live chart examples · forex, crypto & gold",
                        color = Color(0xFF1A1200).copy(alpha = 0.8f), fontSize = 13.sp,
                    )
                }
            }

            7 -> {
                val seasonality = payload as LoadState<*>
                // Each load stage is drawn by renderLoadState; this branch only supplies the
                // loading text and cryptoVolumeContent for the loaded data.
                renderLoadState(seasonality, loadingText = "Measuring crypto volume by hour…", content = cryptoVolumeContent)
            }

            8 -> {
                val analysis = payload as Analysis
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The score and its label are centred inside a full-width box above the signal
                    // chips.
                    renderMetricTile(analysis.score, analysis.label, 0f, )
                }
                // The whole chip row, padding included, is skipped when there are no signals.
                if (analysis.signals.isNotEmpty()) Row(
                    Modifier.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    analysis.signals.forEach {
                        // signalChipStyle returns a text and colour pair, which is destructured
                        // for each chip.
                        val (text, c) = signalChipStyle(it)
                        renderPlanLabel(text, c)
                    }
                }
                val breakdown = analysis.breakdown
                renderCountBadge("Trend", breakdown.trend)
                renderCountBadge("Momentum", breakdown.momentum)
                // volume is the only nullable part of the breakdown; when it is null its badge is
                // omitted, otherwise it passes through toInt before display.
                breakdown.volume?.let { renderCountBadge("Volume", it.toInt()) }
                renderCountBadge("Structure", breakdown.structure)
                renderCountBadge("Breakout", breakdown.breakout)
                renderCountBadge("Higher TF", breakdown.higherTf)
            }

            9 -> {
                val trial = payload as DeepTrial
                // daysLeft fills the {n} placeholder of the localized trial text.
                Text(
                    "🎁 " + localize("Free trial · {n} days left", trial.daysLeft),
                    color = Color(0xFF1A1200), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                )
                Text(
                    localize("Gold & BTC Deep Analysis is an Elite feature. Enjoy the full version free for 7 days — then upgrade to Elite to keep it."),
                    color = Color(0xFF1A1200).copy(alpha = 0.85f), fontSize = 12.sp, lineHeight = 17.sp,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    "👑 " + localize("Upgrade to Elite") + "  →",
                    color = Color(0xFF1A1200), fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                )
            }

            10 -> {
                val promo = payload as Promo
                PromoContent(promo, Modifier.padding(horizontal = 16.dp))
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val map = payload as Map<String, String>
                // Each map entry becomes one chip reading "key: value", in the map's iteration
                // order.
                map.forEach { (key, value) ->
                    val color = if (!value.contains("bullish") && !value.contains("supportive")) {
                        if (!value.contains("bearish") && !value.contains("pressure")) AppColors.Muted else AppColors.Negative
                    } else {
                        AppColors.Positive
                    }
                    Box(
                        Modifier.clip(RoundedCornerShape(8.dp))
                            .background(AppColors.ChipBackground)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text("$key: $value", color = color, fontSize = 12.sp)
                    }
                }
            }

            12 -> {
                val calendar = payload as CalendarList
                Text(calendar.sourceNote, Modifier.padding(top = 12.dp), color = AppColors.Muted, fontSize = 11.sp)
            }

            13 -> {
                val news = payload as NewsList
                Text(news.sourceNote, color = AppColors.Muted, fontSize = 11.sp)
            }

            14 -> {
                val access = payload as FreeAccess
                // A leading "🎁 " and surrounding whitespace are stripped before localizing, so the
                // lookup key carries no emoji; the emoji is then added back once. For example, "🎁
                // Free month" is looked up as "Free month" and shown with a single emoji.
                Text(
                    "🎁 " + localize(access.title.removePrefix("🎁 ").trim()),
                    color = Color(0xFF1A1200), fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 23.sp,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    localize("Get your Orbit Premium / Elite account FREE of cost."),
                    color = Color(0xFF1A1200), fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                Text(access.text, color = Color(0xFF1A1200).copy(alpha = 0.85f), fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(12.dp))
                Box(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color(0xFF1A1200))
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // A blank or whitespace-only button text falls back to the default label
                    // before localizing.
                    Text(
                        "👑 " + localize(access.button.ifBlank { "Claim free Premium / Elite" }) + "  →",
                        color = AppColors.Accent, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    )
                }
            }

            15 -> {
                val msg = payload as String
                // The payload string itself is the localization key.
                Text(localize(msg), Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                    color = AppColors.Muted, fontWeight = FontWeight.Medium)
            }

            16 -> {
                val list = payload as ExchangeList
                Text(list.note, color = AppColors.Muted, fontSize = 12.sp)
                Spacer(Modifier.height(4.dp))
                Text(list.disclosure, color = AppColors.Muted, fontSize = 11.sp)
            }

            17 -> {
                val strengths = payload as Strength
                // Draws one row per entry, in the order of rows.
                strengths.rows.forEach { row ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(row.currency,
                            modifier = Modifier.width(44.dp), fontWeight = FontWeight.SemiBold)
                        // Dividing by 10 turns the strength into a bar fraction, so a strength of
                        // 7.5 fills 0.75 of the bar.
                        val fraction = (row.strength / 10).toFloat()
                        // The threshold is inclusive, so a strength of exactly 5.0 is drawn green.
                        val barColour = if (row.strength >= 5) AppColors.Positive else AppColors.Negative
                        renderProgressBar(fraction, barColour, Modifier.weight(1f), 12)
                        // Locale.US keeps a decimal point whatever the device locale; 7.46 shows
                        // as "7.5", and the change below formats 1.234 as "+1.23%" and -0.5 as
                        // "-0.50%".
                        Text(String.format(Locale.US, "%.1f", row.strength),
                            modifier = Modifier.width(40.dp),
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.End,
                        )
                        // Percent change, colour-coded.
                        Text(String.format(Locale.US, "%+.2f%%", row.changePct),
                            modifier = Modifier.width(64.dp),
                            color = if (row.changePct >= 0) AppColors.Positive
                                    else AppColors.Negative,
                            fontSize = 12.sp,
                            textAlign = TextAlign.End,
                        )
                    }
                }
                Spacer(Modifier.height(6.dp))
                // Reuses timeAgo on updatedAt, the same way the rates branch does.
                Text("Updated " + timeAgo(strengths.updatedAt) + ". Confirm on the chart and check the calendar before trading.",
                    color = AppColors.Muted, fontSize = 11.sp)
            }

            18 -> {
                // Unlike the other branches, the data comes from receiver while payload holds the
                // Context.
                val context = payload as Context
                val list = receiver as ExchangeList
                // Keying remember on both list and context means the LazyColumn content is rebuilt
                // only when either one changes, not on every recomposition.
                val listContent = remember(list, context) { LazyContent(list, 7, context) }
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = listContent,
                )
            }

            else -> Unit
        }
    }

    /**
     * Parameter meanings depend on kind: a Throwable for 19, unused for 20 and the fallback, and
     * receiver, Composer and change flags for 0..18.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any {
        // 19 and 20 are matched before the 0..18 range; every other value, negatives included,
        // reaches the fallback, which casts payload to z5.g_2 and calls b.
        when (kind) {
            // a must be a Throwable, or the cast fails before the callback runs.
            19 -> (payload as (Throwable) -> Unit).invoke(a as Throwable)

            20 -> {
                // The static field g is cleared for this mutex before f(null) is called on it, in
                // that order.
                val mutex = payload as z5.c_2
                z5.c_2.g.set(mutex, null)
                mutex.f(null)
            }

            in 0..18 -> {
                // A composable lambda receives the composer and the change flags as extra arguments.
                @Suppress("UNCHECKED_CAST")
                X.ComposerBlock.slot<(Any?, Composer, Int) -> Unit>(content).invoke(a, b as Composer, c as Int)
            }

            else -> (payload as z5.g_2).b()
        }
        // Every branch ends here, so callers always get Unit back, including for the composable
        // kinds.
        return Unit
    }
}
