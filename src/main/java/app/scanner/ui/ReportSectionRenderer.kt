/*
 * Draws the parts of a gold report in Compose, picking one part by an integer index fixed at
 * construction. A single class plays every role: some indexes draw content directly, and others
 * build a titled card whose content is another instance of this class for a different index. Index
 * 2 wraps the track-record body (0), and that body places the recent-result chips (1) inside its
 * own flow row. Indexes 4 and 5 wrap the past-events list (7) and the history summary (8), while
 * 3, 6 and the fallback branch draw a disclaimer line, headlines and the trading plan. All text
 * and chip styling goes through Localizer, UiComponents and AppColors.
 */
package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.GoldReport
import java.util.Locale
import app.background.Localizer
import app.promo.UiComponents
import app.theme.AppColors
import app.theme.AppColors.tone as effectColor

/** Content of the gold report's cards and list items; [index] selects which part is drawn. */
@OptIn(ExperimentalLayoutApi::class)
class ReportSectionRenderer(
    private val report: GoldReport,
    private val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the composer argument is used: it is handed to composeIn, and every branch runs inside
     * that block. The scope and changed arguments are not read.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        return composeIn(composer) {
        // Each index maps to exactly one branch. Any value other than 0 to 8, negative ones
        // included, falls through to the trading-plan branch.
        when (this.index) {
            0 -> {
                // A null accuracy means no verdict has been graded yet, so the building message is
                // shown instead of a score. The score is truncated, not rounded: 66.7 with 4 wins
                // of 6 graded reads "66% correct (4/6 days)".
                val acc = report.trackRecord.accuracy
                Text(
                    text = if (acc == null) Localizer.localize("Building the track record — each daily verdict is checked 24 hours later.")
                    else "${acc.toInt()}% ${Localizer.localize("correct")} (${report.trackRecord.wins}/${report.trackRecord.graded} ${Localizer.localize("days")})",
                    fontWeight = FontWeight.Medium
                )
                // The spacer and chip row are skipped entirely when there are no recent results,
                // so no empty gap is left.
                if (report.trackRecord.recent.isNotEmpty()) {
                    Spacer(Modifier.height(6.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // The chips are drawn by a nested instance for index 1, invoked with the
                        // FlowRow receiver as its scope. This lets the chips wrap onto new lines
                        // as the width fills.
                        ReportSectionRenderer(report, 1).invoke(this, composer, 0)
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    Localizer.localize("Real results: the verdict is right if gold moved in that direction over the next day."),
                    color = AppColors.Muted,
                    fontSize = 11.sp
                )
                // Every branch ends in Unit, so each arm of the when yields the same value.
                Unit
            }
            1 -> {
                // Each chip shows the last five characters of the day string. Only a result
                // exactly equal to "win" gets the check mark and positive colour; any other value,
                // including an unknown one, gets the cross and negative colour.
                for (row in report.trackRecord.recent) {
                    UiComponents.renderPlanLabel(
                        "${row.day.takeLast(5)} ${if (row.result == "win") "✅" else "❌"}",
                        if (row.result == "win") AppColors.Positive else AppColors.Negative
                    )
                }
                Unit
            }
            2 -> {
                // The card receives a fresh renderer for index 0 as its content, not content drawn
                // here. Branches 4 and 5 use the same pattern with indexes 7 and 8.
                UiComponents.SectionCard(
                    "✅ Track record of this analysis",
                    content = ReportSectionRenderer(report, 0)
                )
                Unit
            }
            3 -> {
                // The disclaimer and the relative update time share one muted line, joined by a
                // middle dot.
                Text(
                    "${report.disclaimer} · ${Localizer.localize("Updated")} ${UiComponents.timeAgo(report.updatedAt)}",
                    color = AppColors.Muted,
                    fontSize = 11.sp
                )
                Unit
            }
            4 -> {
                UiComponents.SectionCard(
                    "📊 Last week's US news — market reaction",
                    content = ReportSectionRenderer(report, 7)
                )
                Unit
            }
            5 -> {
                UiComponents.SectionCard(
                    "📚 Similar past setups",
                    content = ReportSectionRenderer(report, 8)
                )
                Unit
            }
            6 -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The bullish and bearish values are shown as they are, side by side, before
                    // the individual headlines.
                    UiComponents.renderPlanLabel("🟢 ${report.headlines.bullish}", AppColors.Positive)
                    UiComponents.renderPlanLabel("🔴 ${report.headlines.bearish}", AppColors.Negative)
                }
                // The tone must match "bullish" or "bearish" exactly to get a coloured marker. Any
                // other tone, including a different letter case, falls back to the neutral white
                // circle.
                for (h in report.headlines.items) {
                    Text(
                        text = when (h.tone) {
                            "bullish" -> "🟢 ${h.title}"
                            "bearish" -> "🔴 ${h.title}"
                            else -> "⚪ ${h.title}"
                        },
                        modifier = Modifier.padding(top = 6.dp),
                        fontSize = 12.sp
                    )
                    // A second muted line under each headline gives its source and how long ago it
                    // was published.
                    Text(
                        "${h.source} · ${UiComponents.timeAgo(h.publishedAt)}",
                        color = AppColors.Muted,
                        fontSize = 10.sp
                    )
                }
                Unit
            }
            7 -> {
                // The week's summary comes first, then one block per past event, each followed by
                // a divider.
                Text(
                    report.events.past.summary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                for (e in report.events.past.items) {
                    Column(modifier = Modifier.padding(vertical = 6.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = e.title,
                                modifier = Modifier.weight(1f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                            // Only the label text is capitalised, before it is localised. The
                            // colour lookup still receives the raw effect string.
                            val eff = e.effect.replaceFirstChar { it.uppercase() }
                            UiComponents.renderPlanLabel(
                                Localizer.localize(eff),
                                effectColor(e.effect)
                            )
                        }
                        // The event time is formatted with a weekday, day, month and 24-hour time,
                        // and the next line labels it as UTC.
                        val time = UiComponents.formatUtcDate("EEE d MMM, HH:mm", e.time)
                        // Blank figures are dropped before joining. Actual "3.2%", an empty
                        // forecast and previous "3.0%" give "Actual 3.2% · Previous 3.0%".
                        val figs = listOfNotNull(
                            e.actual.ifBlank { null }?.let { "${Localizer.localize("Actual")} $it" },
                            e.forecast.ifBlank { null }?.let { "${Localizer.localize("Forecast")} $it" },
                            e.previous.ifBlank { null }?.let { "${Localizer.localize("Previous")} $it" }
                        ).joinToString(" · ")
                        Text("$time UTC · $figs", color = AppColors.Muted, fontSize = 11.sp)
                        Text(e.why, fontSize = 12.sp)
                        Row(
                            modifier = Modifier.padding(top = 3.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // Each reaction chip appears only when its value is present.
                            // Formatting with Locale.US and %+.2f always gives a sign and a dot
                            // decimal, so 0.4567 becomes "1h +0.46%". Zero counts as non-negative
                            // and gets the positive colour.
                            e.reaction1h?.let {
                                UiComponents.renderPlanLabel(
                                    String.format(Locale.US, "1h %+.2f%%", it),
                                    if (it >= 0.0) AppColors.Positive else AppColors.Negative
                                )
                            }
                            e.reaction4h?.let {
                                UiComponents.renderPlanLabel(
                                    String.format(Locale.US, "4h %+.2f%%", it),
                                    if (it >= 0.0) AppColors.Positive else AppColors.Negative
                                )
                            }
                            // The DXY move is always shown muted, whatever its sign.
                            e.dxy4h?.let {
                                UiComponents.renderPlanLabel(
                                    String.format(Locale.US, "DXY %+.2f%%", it),
                                    AppColors.Muted
                                )
                            }
                        }
                    }
                    HorizontalDivider()
                }
                Unit
            }
            8 -> {
                Text(
                    report.history.text,
                    fontSize = 13.sp
                )
                // The statistic chips appear only when the history is not locked and has at least
                // one sample. When they are hidden, only the text above is shown.
                if (!report.history.locked && report.history.samples > 0) {
                    Spacer(Modifier.height(6.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The rise rate is truncated for display, but the colour uses the raw
                        // value. So 49.9 shows "49%" in the negative colour, while 50.0 shows
                        // "50%" in the positive colour.
                        UiComponents.renderPlanLabel(
                            "${Localizer.localize("Rose")} ${report.history.upRate.toInt()}%",
                            if (report.history.upRate >= 50.0) AppColors.Positive else AppColors.Negative
                        )
                        // The average move uses the same signed two-decimal US format as the event
                        // reactions, so -1.234 reads "Avg 5-day -1.23%".
                        UiComponents.renderPlanLabel(
                            String.format(
                                Locale.US,
                                "%s %+.2f%%",
                                Localizer.localize("Avg 5-day"),
                                report.history.avgMove
                            ),
                            AppColors.Muted
                        )
                        UiComponents.renderPlanLabel(
                            "${report.history.samples} ${Localizer.localize("cases")}",
                            AppColors.Muted
                        )
                    }
                }
                Unit
            }
            else -> {
                Text(
                    report.plan.idea,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(8.dp))
                // The entry, stop and target rows are drawn only when an entry zone is present.
                // The ATR row below is always drawn.
                if (!report.plan.entryFmt.isBlank()) {
                    UiComponents.renderLabelValue(
                        Localizer.localize("Entry zone"),
                        report.plan.entryFmt
                    )
                    UiComponents.renderLabelValue(
                        Localizer.localize("Stop loss"),
                        report.plan.slFmt,
                        AppColors.Negative
                    )
                    UiComponents.renderLabelValue(
                        Localizer.localize("Target 1"),
                        report.plan.tp1Fmt,
                        AppColors.Positive
                    )
                    UiComponents.renderLabelValue(
                        Localizer.localize("Target 2"),
                        report.plan.tp2Fmt,
                        AppColors.Positive
                    )
                }
                UiComponents.renderLabelValue(
                    "ATR (4H)",
                    report.plan.atrFmt
                )
                // The 1H zone row is skipped for a blank zone. Otherwise its first letter is
                // capitalised.
                if (!report.plan.zone.isBlank()) {
                    UiComponents.renderLabelValue(
                        Localizer.localize("1H zone"),
                        report.plan.zone.replaceFirstChar { it.uppercase() }
                    )
                }
                Spacer(Modifier.height(6.dp))
                val resLabel = Localizer.localize("Resistance")
                // An empty resistance list joins to an empty string, which is replaced by a dash
                // so the label never stands alone. The support line below does the same.
                Text(
                    "$resLabel: ${
                        report.plan.resistances.joinToString("  ·  ").ifBlank { "—" }
                    }", color = AppColors.Negative,
                    fontSize = 12.sp
                )
                val supLabel = Localizer.localize("Support")
                Text(
                    "$supLabel: ${
                        report.plan.supports.joinToString("  ·  ").ifBlank { "—" }
                    }", color = AppColors.Positive,
                    fontSize = 12.sp
                )
                // Pivots are listed in the fixed order R2, R1, P, S1, S2, whatever the map's own
                // order. Missing keys are skipped and any other keys are ignored, so a map holding
                // only P and R1 reads "R1 …  ·  P …".
                if (report.plan.pivots.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "${
                            Localizer.localize("Daily pivots")
                        }: ${
                            listOf(
                                "R2",
                                "R1",
                                "P",
                                "S1",
                                "S2"
                            )
                                .mapNotNull { k ->
                                    report.plan.pivots[k]?.let { "$k $it" }
                                }
                                .joinToString("  ·  ")
                        }", color = AppColors.Muted,
                        fontSize = 12.sp
                    )
                }
                Unit
            }
        }
        }
    }

}
