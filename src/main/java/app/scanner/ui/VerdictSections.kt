/*
 * Renders one of several report sections, chosen by the section number, as a lambda that takes a
 * receiver scope, a composer and a change mask. Sections 0 and 1 draw into a ColumnScope: section
 * 0 draws per-factor score rows and a reading hint, and section 1 draws upcoming US events under
 * an optional 24-hour risk banner. Section 2, 3, 4 and any other value run in a LazyItemScope and
 * each draw one card. These are a headlines button, the verdict card, or a button whose body is
 * another VerdictSections instance for section 0 or 1. Every branch reads only report and
 * isBitcoin, so one instance per section can be built and handed to X.f_2.b as content.
 */
package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import com.syririx.scanner.data.model.GoldEvent
import com.syririx.scanner.data.model.GoldReport
import com.google.android.gms.internal.ads.tq
import app.promo.UiComponents
import app.background.Localizer
import app.theme.AppColors
import androidx.compose.foundation.layout.ColumnScope

/**
 * The section number picks the branch in invoke. For 0 and 1 the receiver must be a ColumnScope,
 * and for any other value a LazyItemScope; the unchecked cast throws if the caller passes another
 * scope.
 */
class VerdictSections(
    val report: GoldReport,
    val isBitcoin: Boolean,
    val section: Int
) : (Any?, Any?, Any?) -> Any {

    /**
     * Takes the same fields with report and isBitcoin swapped in the parameter list. Section 4
     * builds its section-0 body through this overload, while the default branch uses the primary
     * constructor.
     */
    constructor(isBitcoin: Boolean, report: GoldReport, section: Int) : this(report, isBitcoin, section)

    /**
     * All three arguments arrive untyped and are cast inside each branch: the receiver to that
     * branch's scope, the second argument to P.q_2 and the third to Int.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (section) {
            0 -> {
                receiver as ColumnScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                // This is the inverse of the guard the other branches use. Content is emitted
                // unless the 0x11 bits of changed equal 16 and composer.C() returns true, in which
                // case only composer.P() runs. For example, changed = 0x10 with C() true skips,
                // while changed = 0x11 always renders.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    composer.V(-665791160)
                    // only the parts the report actually contains
                    val shown = ArrayList<Any?>()
                    // The filter keeps the SECTION_LABELS order and drops any pair whose first
                    // element is not a key of report.parts. An empty parts map therefore yields no
                    // rows, and only the hint below is shown.
                    for (entry in DeepAnalysisScreen.SECTION_LABELS as Iterable<*>) {
                        if (report.parts.containsKey((entry as Pair<*, *>).first as String)) {
                            shown.add(entry)
                        }
                    }
                    for (entry in shown) {
                        val (key, label) = entry as Pair<*, *>
                        val value = report.parts[key as String] ?: 50.0
                        val modifier = b0.l_2.a
                        val rowModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 4f, 1
                        )
                        // row layout node
                        val rowPolicy = v.c0_2.b(v.i_2.a, b0.b_2.k, composer, 48)
                        // The block from here to the modifier write is repeated, in the same
                        // order, for every row and column in section 1. The measure policy,
                        // composer.P_3 and composer.n() are read first, then composer.m(factory)
                        // or composer.i0() is called depending on composer.O. The policy, locals,
                        // hash and modifier are then written in that order.
                        val keyHash = composer.P_3
                        val locals = composer.n()
                        val materialized = b0.a_2.c(composer, rowModifier)
                        val factory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, z0.j_2.f, rowPolicy)
                        P.d_2.V(composer, z0.j_2.e, locals)
                        val setHash = z0.j_2.g
                        if (composer.O || composer.L() != keyHash) {
                            tq.s(keyHash, composer, keyHash, setHash)
                        }
                        P.d_2.V(composer, z0.j_2.d, materialized)
                        val labelText = Localizer.localize(label as String, composer)
                        val labelSize = V4.E_2.k(12)
                        val rowScope = v.f0_2.a
                        L.Y3_2.b(
                            labelText, rowScope.b(modifier, 1.4f), 0L, labelSize, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 3072, 0, 131060
                        )
                        // bar: fraction of 0..100
                        UiComponents.renderBar(
                            (value / 100).toFloat(),
                            DeepAnalysisScreen.verdictColor(if (value >= 55.0) "bull" else if (value <= 45.0) "bear" else ""),
                            rowScope.b(modifier, 1.0f), 8f, composer, 3072, 0
                        )
                        // Scores are read as 0..100. The bar above gets value/100 (62.0 gives
                        // 0.62) and a verdictColor key: "bull" at 55 or more, "bear" at 45 or
                        // less, and an empty string in between, so 50 is neutral. The printed
                        // number truncates toward zero, so 62.9 shows as 62.
                        val valueText = value.toInt().toString()
                        val valueSize = V4.E_2.k(12)
                        L.Y3_2.b(
                            valueText,
                            androidx.compose.foundation.layout.a_2.o(
                                androidx.compose.foundation.layout.c_2.p(modifier, 30f), 6f, 0.0f, 0.0f, 0.0f, 14
                            ),
                            0L, valueSize, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 199728, 0, 131028
                        )
                        // composer.q(true) runs once per row, after its label, bar and value. The
                        // composer.q(false) after the loop follows the composer.V call at the top
                        // of this branch.
                        composer.q(true)
                    }
                    composer.q(false)
                    val groupKey: Int
                    val hint: String
                    // The hint text and its group key switch together on isBitcoin, and each
                    // wording is passed to tq.l with its own key.
                    if (isBitcoin) {
                        groupKey = -665765987
                        hint = "Above 50 = bullish for BTC, below 50 = bearish."
                    } else {
                        groupKey = -665764098
                        hint = "Above 50 = bullish for gold, below 50 = bearish."
                    }
                    L.Y3_2.b(
                        tq.l(composer, groupKey, hint, composer, false), null, AppColors.muted, V4.E_2.k(11),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                    )
                } else {
                    // This runs only when the skip guard above holds, so nothing in this section
                    // is drawn.
                    composer.P()
                }
            }

            // The event list draws an optional risk banner, then an empty-state notice, then one
            // column per GoldEvent. Each column holds a title row, a forecast/previous line and an
            // outlook line, followed by a call to L.w2_2.f.
            1 -> {
                receiver as ColumnScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = b0.l_2.a
                    // The banner depends only on report.events.risk24h, not on the item list, so
                    // it can appear even when items is empty. Both wordings get a warning-symbol
                    // prefix and the negative colour.
                    if (report.events.risk24h) {
                        composer.V(-1432368486)
                        val groupKey: Int
                        val warning: String
                        if (isBitcoin) {
                            groupKey = -1016035390
                            warning = "High-impact US news within 24 hours — BTC can spike both ways. Use smaller size."
                        } else {
                            groupKey = -1016031549
                            warning = "High-impact US news within 24 hours — gold can spike both ways. Use smaller size."
                        }
                        L.Y3_2.b(
                            "⚠️ " + tq.l(composer, groupKey, warning, composer, false), null, AppColors.negative,
                            V4.E_2.k(12), FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 200064, 0, 131026
                        )
                        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, 6f))
                    } else {
                        composer.V(-1445267338)
                    }
                    composer.q(false)
                    // The empty-state text is shown only when items is empty, in which case the
                    // loop below draws nothing.
                    if (report.events.items.isEmpty()) {
                        composer.V(-1016021163)
                        L.Y3_2.b(
                            Localizer.localize("No important US events in the next 3 days.", composer), null,
                            AppColors.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 384, 0, 131066
                        )
                    } else {
                        composer.V(-1445267338)
                    }
                    composer.q(false)
                    // Events are drawn in list order, with no sorting or deduplication.
                    for (event: GoldEvent in report.events.items) {
                        val gap = 6f
                        // gap (6) is used both as this column's padding argument and as the width
                        // between the impact dot and the title.
                        val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, gap, 1)
                        // column layout node
                        val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                        val columnKeyHash = composer.P_3
                        val columnLocals = composer.n()
                        val columnMaterialized = b0.a_2.c(composer, columnModifier)
                        val factory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.i0()
                        }
                        val setPolicy = z0.j_2.f
                        P.d_2.V(composer, setPolicy, columnPolicy)
                        val setLocals = z0.j_2.e
                        P.d_2.V(composer, setLocals, columnLocals)
                        val setHash = z0.j_2.g
                        if (composer.O || composer.L() != columnKeyHash) {
                            tq.s(columnKeyHash, composer, columnKeyHash, setHash)
                        }
                        val setModifier = z0.j_2.d
                        P.d_2.V(composer, setModifier, columnMaterialized)
                        // row layout node inside the column
                        val rowPolicy = v.c0_2.b(v.i_2.a, b0.b_2.k, composer, 48)
                        val rowKeyHash = composer.P_3
                        val rowLocals = composer.n()
                        val rowMaterialized = b0.a_2.c(composer, modifier)
                        composer.Z()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, setPolicy, rowPolicy)
                        P.d_2.V(composer, setLocals, rowLocals)
                        if (composer.O || composer.L() != rowKeyHash) {
                            tq.s(rowKeyHash, composer, rowKeyHash, setHash)
                        }
                        P.d_2.V(composer, setModifier, rowMaterialized)
                        // impact dot
                        v.n_2.a(
                            androidx.compose.foundation.a_2.b(
                                R5.d_2.M(androidx.compose.foundation.layout.c_2.l(modifier, 8f), B.e.a),
                                if (event.impact == "High") AppColors.negative else AppColors.accent,
                                app.colorspace.M_2.a_4
                            ),
                            composer, 0
                        )
                        // The dot drawn just above uses AppColors.negative only when impact equals
                        // "High" exactly (case-sensitive); any other value, blank included, gets
                        // the accent colour.
                        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, gap))
                        val title = event.title
                        val titleSize = V4.E_2.k(13)
                        L.Y3_2.b(
                            title, v.f0_2.a.b(modifier, 1.0f), 0L, titleSize, FontWeight.Medium, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 199680, 0, 131028
                        )
                        // The time line is event.time formatted with the pattern "EEE HH:mm", with
                        // a literal " UTC" appended.
                        val time = UiComponents.formatUtcDate("EEE HH:mm", event.time) + " UTC"
                        // color starts as muted and is shared by the time and forecast lines. It
                        // is reassigned only for the outlook line.
                        var color = AppColors.muted
                        L.Y3_2.b(
                            time, null, color, V4.E_2.k(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 3456, 0, 131058
                        )
                        // This ends the title row, so the forecast and outlook lines below sit
                        // directly in the column.
                        composer.q(true)
                        val forecastLabel = Localizer.localize("Forecast", composer)
                        // Blank or whitespace-only forecast and previous values print as a dash.
                        // For example, forecast "" with previous "3.1%" gives "Forecast — ·
                        // Previous 3.1%" with the localized labels.
                        val fc = event.forecast.ifBlank { "—" }
                        val previousLabel = Localizer.localize("Previous", composer)
                        val pv = event.previous.ifBlank { "—" }
                        L.Y3_2.b(
                            "$forecastLabel $fc · $previousLabel $pv", null, color, V4.E_2.k(12), null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                        val outlook = "${event.expectation} → ${event.goldEffect}"
                        val outlookSize = V4.E_2.k(12)
                        // The colour follows the goldEffect text, checked case-sensitively and in
                        // order. Any string containing "Bullish" is positive even if it also
                        // contains "Bearish"; otherwise "Bearish" gives negative, and anything
                        // else stays muted. goldEffect is used whether or not isBitcoin is set.
                        color = when {
                            event.goldEffect.contains("Bullish") -> AppColors.positive
                            event.goldEffect.contains("Bearish") -> AppColors.negative
                            else -> color
                        }
                        L.Y3_2.b(
                            outlook, null, color, outlookSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 3072, 0, 131058
                        )
                        // This closes the event's column before L.w2_2.f is called, so that call
                        // is emitted between columns rather than inside one.
                        composer.q(true)
                        L.w2_2.f(null, 0.0f, 0L, composer, 0, 7)
                    }
                }
            }

            // For the headlines card, isBitcoin only picks the title; the body always comes from
            // ReportSectionRenderer(report, 6).
            2 -> {
                receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    UiComponents.renderCardButton(
                        if (isBitcoin) "📰 Bitcoin headlines (24h)" else "📰 Gold headlines (24h)",
                        null, null, null,
                        X.f_2.b(1314869039, ReportSectionRenderer(report, 6), composer),
                        composer, 24576, 14
                    )
                }
            }

            // The verdict card is drawn directly from report and isBitcoin, with no wrapping
            // button.
            3 -> {
                receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    DeepAnalysisScreen.VerdictCard(report, isBitcoin, composer, 0)
                }
            }

            4 -> {
                receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The body is a section-0 instance built through the secondary constructor, so
                    // this card's content lambda draws the per-factor rows and hint from branch 0.
                    UiComponents.renderCardButton(
                        "How the verdict is built", null, null, null,
                        X.f_2.b(768021416, VerdictSections(isBitcoin, report, 0), composer),
                        composer, 24582, 14
                    )
                }
            }

            else -> {
                receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as P.q_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Any section value other than 0 to 4 lands here, negatives included. The
                    // content is a section-1 instance showing the event list.
                    UiComponents.renderCardButton(
                        "Upcoming US news & forecast", null, null, null,
                        X.f_2.b(1080505772, VerdictSections(report, isBitcoin, 1), composer),
                        composer, 24582, 14
                    )
                }
            }
        }
        // Every path, including the skipped ones, returns Unit.
        return Unit
    }
}
