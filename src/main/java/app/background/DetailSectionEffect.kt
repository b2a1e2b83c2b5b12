/*
 * Holds the bodies of many composable lambdas for detail screens, and caseIndex picks which body
 * runs. Most cases cast firstArg and secondArg to fixed types and forward them to a named screen
 * composable. Other cases remember a click handler, draw a watchlist star, or build a layout node
 * showing a trade estimate. Both constructors only store caseIndex and the two arguments, so each
 * case depends on its arguments arriving in fixed positions and types. The composable cases treat
 * p1 as the ComposerImpl and p2 as its change bitmask, and every case returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.font.FontWeight
import L.F1_2
import L.W_2
import L.Y3_2
import L.w2_2
import P.d_2
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.ChartSpec
import com.syririx.scanner.data.model.GoldMarket
import com.syririx.scanner.data.model.PairReport
import com.google.android.gms.internal.ads.tq
import app.promo.ComposeLambda
import app.promo.MarkdownKt
import app.promo.UiComponents
import app.update.UpdateInfo
import functions.ComposeFunction
import app.scanner.ui.CurrencyScreens
import app.scanner.ui.DeepAnalysisScreen
import app.scanner.ui.JournalListState
import app.scanner.ui.JournalScreens
import app.scanner.ui.JournalTradeAction
import screens.ListScreensKt
import app.scanner.ui.MarketScreensKt
import app.scanner.ui.ScannerScreensKt
import app.scanner.ui.RiskResult as TradeEstimate
import app.theme.AppColors

// Several composable lambdas share this class; caseIndex selects the body.
class DetailSectionEffect : ComposeFunction {
    val caseIndex: Int
    val firstArg: Any?
    val secondArg: Any?

    // The first argument is not used.
    constructor(marker: Int, caseIndex: Int, firstArg: Any?, secondArg: Any?) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Takes the same values with firstArg first; the resulting object is the same as one built
     * with the four-argument form.
     */
    constructor(firstArg: Any?, caseIndex: Int, secondArg: Any?) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * The fields are copied to locals once, then the when picks the body. Any caseIndex not
     * listed, including a negative one, falls through to the trade estimate body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val caseIndex = caseIndex
        val empty = Composer.Empty
        val secondArg = secondArg
        val firstArg = firstArg
        when (caseIndex) {
            0 -> {
                val activity = firstArg as Activity?
                val update = secondArg as UpdateInfo?
                val composer = p1 as ComposerImpl
                // Same skip rule as the other composable bodies: unchanged inputs on a skipping
                // composer reuse the previous output.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The handler is rebuilt when the activity instance or the update info
                    // changes; otherwise the stored UpdateAndPrivacyAction is reused.
                    val changed = composer.changedInstance(activity) or composer.changed(update)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = UpdateAndPrivacyAction(activity, update)
                        composer.updateRememberedValue(onClick)
                    }
                    w2_2.j(
                        onClick as () -> Unit, null, false, null, null, null,
                        ComposableSingletons.composable70, composer, 805306368, 510
                    )
                }
                return Unit
            }
            1 -> {
                val option = firstArg as OptionItem
                val selected = secondArg as String?
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is resolved through OptionLabels with the composer. The text is
                    // SemiBold only when selected equals option.id, so a selection naming another
                    // option leaves this one Normal.
                    val content = OptionLabels.text(option.label, composer)
                    val textSize = V4.E_2.k(11)
                    val zeroSize = V4.E_2.k(0)
                    Y3_2.b(
                        content, null, 0L, textSize, if (selected == option.id) FontWeight.SemiBold else FontWeight.Normal, null, zeroSize,
                        null, null, 0L, 0, false, 1, 0, null, composer, 12585984, 3456, 118614
                    )
                }
                return Unit
            }
            2 -> {
                // Pass-through cases like this one have no skip check. They forward both arguments
                // and the composer straight to the named composable.
                val content = firstArg as String?
                val modifier = secondArg as Modifier?
                val composer = p1 as ComposerImpl
                MarkdownKt.Markdown(content, modifier, composer, d_2.Z(1))
                return Unit
            }
            3 -> {
                val context = firstArg as Context?
                val pairReport = secondArg as PairReport?
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both keys are identity comparisons, so a new PairReport instance replaces
                    // the handler even if it holds equal data.
                    val changed = composer.changedInstance(context) or composer.changedInstance(pairReport)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ComposeLambda(context, 2, pairReport)
                        composer.updateRememberedValue(onClick)
                    }
                    w2_2.g(onClick as () -> Unit, null, false, null, ScannerScreensKt.reportButtonContent, composer, 196608, 30)
                }
                return Unit
            }
            4 -> {
                val title = firstArg as String?
                val items = secondArg as List<*>?
                val composer = p1 as ComposerImpl
                ListScreensKt.ListSection(title, items, composer, d_2.Z(1))
                return Unit
            }
            5 -> {
                val content = firstArg as String?
                val onClick = secondArg as (() -> Unit)?
                val composer = p1 as ComposerImpl
                CurrencyScreens.CurrencyRow(content, onClick, composer, d_2.Z(1))
                return Unit
            }
            6 -> {
                val chartSpec = firstArg as ChartSpec?
                val symbol = secondArg as String?
                val composer = p1 as ComposerImpl
                ScannerScreensKt.ChartView(chartSpec, symbol, composer, d_2.Z(1))
                return Unit
            }
            7 -> {
                val symbol = firstArg as String?
                val watchlistState = secondArg as State<*>
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The star is filled when the Set held by the state contains symbol. The state
                    // must hold a Set, and a null symbol is looked up as null.
                    val contains = (watchlistState.value as Set<*>).contains(symbol)
                    var icon: o0.e?
                    if (contains) {
                        icon = e2.f_2.c
                        if (icon == null) {
                            val builder = o0.d_2("Filled.Star", false)
                            val fill = app.colorspace.U_2(i0.v_2.b)
                            val path = I5.u_2(3)
                            path.o(12.0f, 17.27f)
                            path.m(18.18f, 21.0f)
                            path.n(-1.64f, -7.03f)
                            path.m(22.0f, 9.24f)
                            path.n(-7.19f, -0.61f)
                            path.m(12.0f, 2.0f)
                            path.m(9.19f, 8.63f)
                            path.m(2.0f, 9.24f)
                            path.n(5.46f, 4.73f)
                            path.m(5.82f, 21.0f)
                            path.g()
                            o0.d_2.a(builder, path.a, fill)
                            icon = builder.b()
                            e2.f_2.c = icon
                        }
                    } else {
                        // The outline icon has its own cache field and follows the same build-once
                        // rule.
                        icon = a.a_2.b
                        if (icon == null) {
                            val builder = o0.d_2("Filled.StarBorder", false)
                            val fill = app.colorspace.U_2(i0.v_2.b)
                            val path = I5.u_2(3)
                            path.o(22.0f, 9.24f)
                            path.n(-7.19f, -0.62f)
                            path.m(12.0f, 2.0f)
                            path.m(9.19f, 8.63f)
                            path.m(2.0f, 9.24f)
                            path.n(5.46f, 4.73f)
                            path.m(5.82f, 21.0f)
                            path.m(12.0f, 17.27f)
                            path.m(18.18f, 21.0f)
                            path.n(-1.63f, -7.03f)
                            path.m(22.0f, 9.24f)
                            path.g()
                            path.o(12.0f, 15.4f)
                            path.n(-3.76f, 2.27f)
                            path.n(1.0f, -4.28f)
                            path.n(-3.32f, -2.88f)
                            path.n(4.38f, -0.38f)
                            path.m(12.0f, 6.1f)
                            path.n(1.71f, 4.04f)
                            path.n(4.38f, 0.38f)
                            path.n(-3.32f, 2.88f)
                            path.n(1.0f, 4.28f)
                            path.m(12.0f, 15.4f)
                            path.g()
                            o0.d_2.a(builder, path.a, fill)
                            icon = builder.b()
                            a.a_2.b = icon
                        }
                    }
                    // The tint is the highlight color for a watched symbol and the theme's
                    // onSurface color otherwise. Only the second branch reads a composition local,
                    // inside its own replace group, and the two groups use different keys so their
                    // slots stay apart.
                    val tint: Long
                    if (contains) {
                        composer.startReplaceGroup(-1322942757)
                        composer.endReplaceGroup()
                        tint = AppColors.highlight.value.toLong()
                    } else {
                        composer.startReplaceGroup(-1322941600)
                        tint = (composer.consume(W_2.a) as ColorScheme).onSurface.value.toLong()
                        composer.endReplaceGroup()
                    }
                    // The content description is the fixed text "Watchlist" in both states.
                    F1_2.b(icon, "Watchlist", null, tint, composer, 48, 4)
                }
                return Unit
            }
            8 -> {
                val goldMarket = firstArg as GoldMarket?
                val symbol = secondArg as String?
                val composer = p1 as ComposerImpl
                DeepAnalysisScreen.GoldMarketCard(goldMarket, symbol, composer, d_2.Z(1))
                return Unit
            }
            9 -> {
                val journalTrade = firstArg as JournalTrade?
                val localContext = secondArg as MutableState<*>?
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trade action appears only when a trade exists; otherwise an empty
                    // replace group keeps the slot layout consistent.
                    if (journalTrade != null) {
                        composer.startReplaceGroup(234726915)
                        var onClick = composer.rememberedValue()
                        // Remembered without keys, so the JournalTradeAction is built once with
                        // the localContext state first seen and then kept. It is created with the
                        // selector 18.
                        if (onClick === empty) {
                            onClick = JournalTradeAction(localContext, 18)
                            composer.updateRememberedValue(onClick)
                        }
                        w2_2.j(
                            onClick as () -> Unit, null, false, null, null, null,
                            ScannerScreensKt.tradeButtonContent, composer, 805306374, 510
                        )
                    } else {
                        composer.startReplaceGroup(-1331512626)
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            10 -> {
                val journalListState = firstArg as JournalListState?
                val trades = secondArg as List<*>?
                val composer = p1 as ComposerImpl
                JournalScreens.TradeList(journalListState, trades, composer, d_2.Z(1))
                return Unit
            }
            11 -> {
                val content = firstArg as String?
                val fundamentals = secondArg as Map<*, *>?
                val composer = p1 as ComposerImpl
                MarketScreensKt.FundamentalsTable(content, fundamentals, composer, d_2.Z(7))
                return Unit
            }
            12 -> {
                val calendarEvent = firstArg as CalendarEvent?
                val onClick = secondArg as (() -> Unit)?
                val composer = p1 as ComposerImpl
                MarketScreensKt.CalendarEventRow(calendarEvent, onClick, composer, d_2.Z(49))
                return Unit
            }
            else -> {
                // This body is also the fallback for any caseIndex not listed. firstArg must be a
                // TradeEstimate and secondArg a State holding the market name.
                val estimate = firstArg as TradeEstimate
                val marketState = secondArg as State<*>
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node lifecycle matches the other layout bodies: start the node, create
                    // or reuse it, set its properties, then close it with endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    d_2.V(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    d_2.V(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    d_2.V(composer, ComposeUiNode.SetModifier, modifier)
                    // The liquidation block is shown only for the "crypto" market. Any other
                    // value, including null, takes the empty group.
                    if ((marketState.value as String?) == "crypto") {
                        composer.startReplaceGroup(-898001929)
                        val liquidationPrice = estimate.liquidation
                        // A null liquidation price shows a dash instead of a formatted price.
                        val content = if (liquidationPrice != null) {
                            UiComponents.formatPrice(liquidationPrice.toDouble())
                        } else {
                            "—"
                        }
                        val warningColor = AppColors.warning
                        UiComponents.InfoRow("Est. liquidation price", content, warningColor, composer, 390, 0)
                        // The leverage warning follows only when liqWarning is set. It sits inside
                        // a nested replace group that the next endReplaceGroup closes.
                        if (estimate.liqWarning) {
                            composer.startReplaceGroup(-860246034)
                            Y3_2.b(
                                "⚠️ Your stop is beyond the liquidation price — lower the leverage.",
                                null, warningColor, V4.E_2.k(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 3462, 0, 131058
                            )
                        } else {
                            composer.startReplaceGroup(-905721890)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-905721890)
                    }
                    // Closes the outer group opened in either branch of the market check.
                    composer.endReplaceGroup()
                    val fees = estimate.feesUsd
                    // Fees are shown as a dollar sign followed by formatDecimal with 2 as the
                    // decimal count, or as a dash when unknown. This row and the note below appear
                    // for every market.
                    val feesDisplay = if (fees != null) {
                        "\$" + UiComponents.formatDecimal(fees.toDouble(), 2)
                    } else {
                        "—"
                    }
                    UiComponents.InfoRow("Est. fees (open + close)", feesDisplay, 0L, composer, 6, 4)
                    Y3_2.b(
                        "Estimate for isolated margin with ~0.5% maintenance margin. Check your exchange for exact values.",
                        null, AppColors.muted, V4.E_2.k(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3462, 0, 131058
                    )
                    // Closes the node opened by startReusableNode.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
