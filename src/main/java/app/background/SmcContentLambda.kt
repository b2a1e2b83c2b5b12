/*
 * Dispatches on a numeric kind to one of eleven behaviours behind a single two-argument function
 * type, reading three captured values whose meaning changes with the kind. Most kinds take a
 * composer (q_2) as the first argument and an Int of flags as the second, and emit UI: buttons
 * whose handlers are ClickAction objects cached in the composer, a search column that filters
 * SymbolCatalog.symbols, and a panel that renders the Smc analysis of a Detail. Kind 8 instead
 * takes two Strings and writes them into MutableState fields. The secondary constructors shuffle
 * their parameters into the first, second and third slots, so each one has to match the casts of
 * the kind it selects.
 */
package app.background

import L.Y3_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import L.f2_2
import L.w2_2
import androidx.compose.runtime.MutableState
import P.q_2
import app.actions.ClickAction
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.PremiumDiscount
import com.syririx.scanner.data.model.Smc
import com.syririx.scanner.data.model.SmcStructure
import com.syririx.scanner.data.model.SmcZone
import com.syririx.scanner.data.model.StructureEvent
import com.syririx.scanner.data.model.Sweep
import com.google.android.gms.internal.ads.tq
import java.util.Locale
import screens.ScreenParts
import screens.SearchFields
import components.TextStateUpdater as StateUpdater
import screens.SymbolCatalog
import screens.SymbolListContent
import app.theme.AppColors
import widgets.HoursList
import widgets.InfoDialogs
import widgets.PriceFormatter
import widgets.SymbolListHolder
import androidx.navigation.NavController

/**
 * kind picks the branch in invoke, and first, second and third are cast only there, so a slot
 * holding the wrong type fails with ClassCastException when invoked, not when constructed.
 */
class SmcContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?, Any?) -> Any? {

    /**
     * The leading Int is discarded, and the parameters are declared in the order first, third,
     * second but are passed on in the order first, second, third, so the String ends up in second.
     */
    constructor(ignored: Int, kind: Int, first: Any?, third: Any?, second: String) : this(kind, first, second, third)

    /**
     * Builds kind 4 with navController in first, alertContext in second and isPremium in third,
     * which is the layout the kind 4 branch casts.
     */
    constructor(alertContext: Any, navController: NavController, isPremium: MutableState<*>) : this(4, navController, alertContext, isPremium)

    /**
     * Builds kind 8 with pendingSymbol in first, askCurrency in second and editingLabel in third.
     */
    constructor(editingLabel: MutableState<String>, pendingSymbol: MutableState<String>, askCurrency: MutableState<Boolean>) : this(8, pendingSymbol, askCurrency, editingLabel)

    /**
     * Builds kind 1 with onDismiss in first, query in second and editingLabel in third.
     */
    constructor(onDismiss: (Any?) -> Any?, editingLabel: MutableState<String>, query: MutableState<*>) : this(1, onDismiss, query, editingLabel)

    /**
     * Every kind returns Unit. Kinds 2, 6, 8 and 9 have no return of their own and reach the
     * one after the when.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = first as NavController
                val symbol = second as String
                val editingLabel = third as MutableState<*>
                val composer = arg1 as q_2
                // Only the low two bits of the flags are tested. For example, flags 6 gives 6 and
                // 3 = 2, so composer.C() is consulted; flags 7 gives 3, which always goes to the
                // else branch.
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Only navController and symbol feed the dirty check, so the cached
                    // ClickAction keeps whichever editingLabel it first captured until one of
                    // those two values changes.
                    val dirty = composer.i(navController) or composer.g(symbol)
                    var rememberedValue = composer.L()
                    // The cached value from composer.L() is compared by identity with P.m_2.a.
                    // Either that match or a dirty flag creates a new handler, which is stored
                    // back through composer.f0 before it is used.
                    if (dirty || rememberedValue === P.m_2.a) {
                        rememberedValue = ClickAction(1, navController, symbol, editingLabel)
                        composer.f0(rememberedValue)
                    }
                    // The cached handler is the first argument, and
                    // ComposableLambdas.symbolButtonContent is passed as the content.
                    w2_2.j(rememberedValue as () -> Any?, null, false, null, null, null, ComposableLambdas.symbolButtonContent, composer, 805306368, 510)
                }
                return Unit
            }

            1 -> {
                val onDismiss = first as (Any?) -> Any?
                val editingLabel = third as MutableState<String>
                val query = second as MutableState<*>
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Column layout node, emitted inline
                    val measurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val compositeKeyHash = composer.P_3
                    val localMap = composer.n()
                    val mod = b0.l_2.a
                    val materialized = b0.a_2.c(composer, mod)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // measurePolicy, localMap and materialized are written against three different
                    // z0.j_2 keys, with the hash step placed between the second and the third.
                    P.d_2.V(composer, z0.j_2.f, measurePolicy)
                    P.d_2.V(composer, z0.j_2.e, localMap)
                    val setCompositeKeyHash = z0.j_2.g
                    // The hash is written when composer.O is true or when the value read back from
                    // composer.L() differs from compositeKeyHash.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        tq.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, materialized)
                    val text = editingLabel.value
                    val fillMax = androidx.compose.foundation.layout.c_2.b(mod, 1.0f)
                    var remembered = composer.L()
                    val empty = P.m_2.a
                    // There is no dirty check here, so the StateUpdater is built once and stays
                    // bound to the editingLabel it first saw.
                    if (remembered === empty) {
                        remembered = StateUpdater(editingLabel, 0)
                        composer.f0(remembered)
                    }
                    // The text field shows editingLabel.value, and its change callback is the
                    // cached StateUpdater.
                    f2_2.b(text, remembered as (Any?) -> Any?, fillMax, false, false, null, null, ScreenParts.searchLabel, ScreenParts.searchPlaceholder, null, null, false, null, null, null, true, 0, 0, null, null, composer, 113246640, 12582912, 8257144)
                    // The filter uses a trimmed copy of the label, so "  ab " is matched as "ab"
                    // while the field itself keeps the spaces.
                    val value = (editingLabel.value as CharSequence).trim().toString()
                    val matches = ArrayList<Any?>()
                    for (element in SymbolCatalog.symbols as Iterable<*>) {
                        val pair = element as Pair<*, *>
                        // An empty query keeps every pair. Otherwise a pair is kept when its
                        // second contains the query ignoring case, or its first starts with it
                        // ignoring case. For ("ABC", "Alpha Beta"), "beta" matches through the
                        // second and "ab" through the first, but "bc" matches neither.
                        if (value.length == 0 || (pair.second as CharSequence).contains(value, true) || (pair.first as String).startsWith(value, true)) {
                            matches.add(element)
                        }
                    }
                    val mod2 = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(mod, 0.0f, 380f, 1), 0.0f, 8f, 0.0f, 0.0f, 13)
                    // query does not take part in the check, so the cached SymbolListContent keeps
                    // the query it was first given until value, onDismiss or matches changes.
                    val dirty = composer.g(value) or composer.g(onDismiss) or composer.i(matches)
                    var remembered2 = composer.L()
                    if (dirty || remembered2 === empty) {
                        remembered2 = SymbolListContent(value, matches, onDismiss, query)
                        composer.f0(remembered2)
                    }
                    // The list content is the cached SymbolListContent, built from the filtered
                    // matches and the trimmed query.
                    P3.C_2.b(mod2, null, null, false, null, null, null, false, remembered2 as (Any?) -> Any?, composer, 6, 254)
                    // This stays the last composer call in the branch, after every child, and
                    // closes the sequence that composer.Z() opened above.
                    composer.q(true)
                }
                return Unit
            }

            2 -> {
                val text = second as String
                val onTextChange = first as (Any?) -> Any?
                val modifier = third as androidx.compose.ui.Modifier
                val composer = arg1 as q_2
                // There is no flags test here. P.d_2.Z(1) is passed as the final argument, and
                // control falls through to the return after the when.
                SearchFields.SearchField(text, onTextChange, modifier, composer, P.d_2.Z(1))
            }

            3 -> {
                val state = first as DatePickerState
                val onRequestPremium = second as (Any?) -> Any?
                val selection = third as MutableState<*>
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // selection is left out of the dirty check, so a new ClickAction with id 3 is
                    // built only when state or onRequestPremium changes.
                    val dirty = composer.g(state) or composer.g(onRequestPremium)
                    var rememberedValue = composer.L()
                    if (dirty || rememberedValue === P.m_2.a) {
                        rememberedValue = ClickAction(3, state, onRequestPremium, selection)
                        composer.f0(rememberedValue)
                    }
                    w2_2.j(rememberedValue as () -> Any?, null, false, null, null, null, ScreenParts.confirmButtonContent, composer, 805306368, 510)
                }
                return Unit
            }

            4 -> {
                val alertContext = second as Any
                val onManageAlerts = first as NavController
                val isPremium = third as MutableState<*>
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // The "alerts" header is emitted before the button, and both are skipped
                    // together when the flags test bypasses the body.
                    ScreenParts.SectionHeader("alerts", 0L, composer, 6)
                    val dirty = composer.i(alertContext) or composer.i(onManageAlerts) or composer.g(isPremium)
                    var rememberedValue = composer.L()
                    if (dirty || rememberedValue === P.m_2.a) {
                        rememberedValue = ClickAction(5, alertContext, onManageAlerts, isPremium)
                        composer.f0(rememberedValue)
                    }
                    // This kind calls w2_2.g, not w2_2.j like the other button kinds, with
                    // HoursList.alertsButtonContent as the content.
                    w2_2.g(rememberedValue as () -> Any?, null, false, null, HoursList.alertsButtonContent, composer, 196608, 30)
                }
                return Unit
            }

            5 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val context = second as app.alert.AlertContext
                val alertContext = third as Any
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val dirty = composer.i(scope) or composer.i(context) or composer.i(alertContext)
                    var rememberedValue = composer.L()
                    if (dirty || rememberedValue === P.m_2.a) {
                        // The handler takes alertContext before context, which is the reverse of
                        // the order of the second and third fields.
                        rememberedValue = ClickAction(6, scope, alertContext, context)
                        composer.f0(rememberedValue)
                    }
                    w2_2.j(rememberedValue as () -> Any?, null, false, null, null, null, HoursList.primaryActionContent, composer, 805306368, 510)
                }
                return Unit
            }

            6 -> {
                val title = second as String
                // first holds the message and second the title, the reverse of the order they are
                // passed to InfoDialog.
                val message = first as String
                val onDismiss = third as () -> Any?
                val composer = arg1 as q_2
                InfoDialogs.InfoDialog(title, message, onDismiss, composer, P.d_2.Z(385))
            }

            7 -> {
                val detail = first as Detail
                val symbol = second as String
                val currency = third as String
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val smc: Smc? = detail.smc
                    // Column layout node, emitted inline
                    val measurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val compositeKeyHash = composer.P_3
                    val localMap = composer.n()
                    val mod = b0.l_2.a
                    val materialized = b0.a_2.c(composer, mod)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, measurePolicy)
                    P.d_2.V(composer, z0.j_2.e, localMap)
                    val setCompositeKeyHash = z0.j_2.g
                    if (composer.O || composer.L() != compositeKeyHash) {
                        tq.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, materialized)
                    // With no Smc data only the muted Premium notice appears. Each side of the if
                    // passes a different constant to composer.V and ends with composer.q(false).
                    if (smc == null) {
                        composer.V(1730217636)
                        Y3_2.b("Smart Money levels appear here for Premium members.", null, AppColors.muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                        composer.q(false)
                    } else {
                        composer.V(1730445021)
                        val structure: SmcStructure = smc.structure
                        var trend = structure.trend
                        // The first character is upper-cased with Locale.ROOT, so "bullish"
                        // becomes "Bullish", and an empty trend is left as it is to avoid indexing
                        // position 0.
                        if (trend.length > 0) {
                            trend = trend[0].toString().uppercase(Locale.ROOT) + trend.substring(1)
                        }
                        // The colour is chosen from the raw lowercase structure.trend, not the
                        // capitalised copy. "bullish" and "bearish" get their own colours and any
                        // other value is neutral.
                        ScreenParts.InfoRow(
                            "Structure", trend,
                            if (structure.trend == "bullish") AppColors.bullish else if (structure.trend == "bearish") AppColors.bearish else AppColors.neutral,
                            composer, 6, 0
                        )
                        val lastEvent: StructureEvent? = structure.lastEvent
                        // A missing lastEvent only opens a keyed group with no row, and the
                        // composer.q(false) after the if closes either case.
                        if (lastEvent == null) {
                            composer.V(1730683782)
                        } else {
                            composer.V(1730683783)
                            ScreenParts.InfoRow(
                                "${lastEvent.type} (${lastEvent.side})",
                                ScreenParts.formatPrice(symbol, lastEvent.level, currency),
                                if (lastEvent.side == "bullish") AppColors.bullish else AppColors.bearish,
                                composer, 0, 0
                            )
                        }
                        composer.q(false)
                        val premiumDiscount: PremiumDiscount = smc.premiumDiscount
                        var zone = premiumDiscount.zone
                        if (zone.length > 0) {
                            zone = zone[0].toString().uppercase(Locale.ROOT) + zone.substring(1)
                        }
                        // The position is scaled and truncated by toInt, so 0.625 shows as 62 and
                        // 0.999 as 99. "discount" is shown in the bullish colour, "premium" in the
                        // bearish colour, and anything else in neutral.
                        ScreenParts.InfoRow(
                            "Zone", "$zone \u00b7 ${(premiumDiscount.position * 100).toInt()}%",
                            if (premiumDiscount.zone == "discount") AppColors.bullish else if (premiumDiscount.zone == "premium") AppColors.bearish else AppColors.neutral,
                            composer, 6, 0
                        )
                        ScreenParts.InfoRow("Equilibrium", ScreenParts.formatPrice(symbol, premiumDiscount.equilibrium, currency), 0L, composer, 6, 4)
                        composer.V(2134060848)
                        // The loop walks the list returned by V4.p_2.Z0(3, smc.fvg). A side of
                        // "bullish" gives "Bullish FVG", and any other side gives "Bearish FVG" in
                        // the bearish colour.
                        for (fvgZone in V4.p_2.Z0(3, smc.fvg) as List<SmcZone>) {
                            ScreenParts.InfoRow(
                                (if (fvgZone.side == "bullish") "Bullish" else "Bearish") + " FVG",
                                "${ScreenParts.formatPrice(symbol, fvgZone.bottom, currency)} \u2013 ${ScreenParts.formatPrice(symbol, fvgZone.top, currency)}",
                                if (fvgZone.side == "bullish") AppColors.bullish else AppColors.bearish,
                                composer, 0, 0
                            )
                        }
                        composer.q(false)
                        composer.V(2134074072)
                        // Order blocks follow the same rule as the FVG rows, including the call to
                        // V4.p_2.Z0 with 3 and the default to "Bearish" for any side other than
                        // "bullish".
                        for (orderBlock in V4.p_2.Z0(3, smc.orderBlocks) as List<SmcZone>) {
                            ScreenParts.InfoRow(
                                (if (orderBlock.side == "bullish") "Bullish" else "Bearish") + " order block",
                                "${ScreenParts.formatPrice(symbol, orderBlock.bottom, currency)} \u2013 ${ScreenParts.formatPrice(symbol, orderBlock.top, currency)}",
                                if (orderBlock.side == "bullish") AppColors.bullish else AppColors.bearish,
                                composer, 0, 0
                            )
                        }
                        composer.q(false)
                        val sweep: Sweep? = smc.liquidity.sweep
                        // When there is no sweep, the V and q pair is still emitted, so both sides
                        // of the if issue a matching composer.q(false).
                        if (sweep == null) {
                            composer.V(1732194288)
                            composer.q(false)
                        } else {
                            composer.V(1732194289)
                            // The line combines the sweep's own text with its level, formatted for
                            // the symbol and currency. A side of "bullish" picks the bullish
                            // colour, and anything else picks the bearish colour.
                            val text = "\uD83D\uDCA7 ${sweep.text} at ${ScreenParts.formatPrice(symbol, sweep.level, currency)}"
                            val color = if (sweep.side == "bullish") AppColors.bullish else AppColors.bearish
                            val fontSize = V4.E_2.k(13)
                            Y3_2.b(text, androidx.compose.foundation.layout.a_2.o(mod, 0.0f, 4f, 0.0f, 0.0f, 13), color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056)
                            composer.q(false)
                        }
                        val empty = P.m_2.a
                        // The formatter is cached and keyed on symbol and currency. Equal highs
                        // use PriceFormatter mode 0 and equal lows use mode 1.
                        if (!smc.liquidity.equalHighs.isEmpty()) {
                            composer.V(1732523850)
                            val equalHighs = smc.liquidity.equalHighs
                            val dirty = composer.g(symbol) or composer.g(currency)
                            var formatter = composer.L()
                            if (dirty || formatter === empty) {
                                formatter = PriceFormatter(symbol, currency, 0)
                                composer.f0(formatter)
                            }
                            // The levels are passed to V4.p_2.O0 together with the separator
                            // string and the cached formatter.
                            ScreenParts.InfoRow("Liquidity above (equal highs)", V4.p_2.O0(equalHighs, " \u00b7 ", null, null, formatter as (Any?) -> Any?, 30), 0L, composer, 6, 4)
                        } else {
                            // Both empty-list branches pass the same key, 1714862034, while each
                            // non-empty branch uses its own key.
                            composer.V(1714862034)
                        }
                        composer.q(false)
                        if (!smc.liquidity.equalLows.isEmpty()) {
                            composer.V(1732828332)
                            val equalLows = smc.liquidity.equalLows
                            val dirty = composer.g(symbol) or composer.g(currency)
                            var formatter = composer.L()
                            if (dirty || formatter === empty) {
                                formatter = PriceFormatter(symbol, currency, 1)
                                composer.f0(formatter)
                            }
                            ScreenParts.InfoRow("Liquidity below (equal lows)", V4.p_2.O0(equalLows, " \u00b7 ", null, null, formatter as (Any?) -> Any?, 30), 0L, composer, 6, 4)
                        } else {
                            composer.V(1714862034)
                        }
                        composer.q(false)
                        // This composer.q(false) pairs with the composer.V(1730445021) that opened
                        // the non-null Smc branch, and the one just before it closes the
                        // equal-lows group.
                        composer.q(false)
                    }
                    // This closes the sequence opened by composer.Z() in this branch, after the
                    // Smc content in both the null and non-null cases.
                    composer.q(true)
                }
                return Unit
            }

            8 -> {
                val editingLabel = third as MutableState<String>
                val pendingSymbol = first as MutableState<String>
                val askCurrency = second as MutableState<Boolean>
                // Here arg1 and arg2 are the label and symbol Strings, not a composer and flags,
                // so callers of kind 8 must pass two Strings.
                val label = arg1 as String
                val symbol = arg2 as String
                editingLabel.value = label
                pendingSymbol.value = symbol
                // The label and pending symbol are stored first, and askCurrency is then cleared.
                askCurrency.value = false
            }

            9 -> {
                val title = second as String
                val onBack = first as () -> Any?
                val content = third as Function2<*, *, *>
                val composer = arg1 as q_2
                // Like kinds 2 and 6, this runs with no flags test and passes a fixed P.d_2.Z
                // value as the final argument.
                SymbolListHolder.Content(title, onBack, content, composer, P.d_2.Z(49))
            }

            else -> {
                // Any kind outside 0 through 9 lands here and is read as a scope, an AlertContext
                // and a MutableState.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val context = second as app.alert.AlertContext
                val state = third as MutableState<*>
                val composer = arg1 as q_2
                if (((arg2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // state is not compared, so the cached ClickAction with id 8 keeps the state
                    // it first captured until scope or context changes.
                    val dirty = composer.i(scope) or composer.i(context)
                    var rememberedValue = composer.L()
                    if (dirty || rememberedValue === P.m_2.a) {
                        rememberedValue = ClickAction(8, scope, state, context)
                        composer.f0(rememberedValue)
                    }
                    w2_2.j(rememberedValue as () -> Any?, null, false, null, null, null, HoursList.secondaryActionContent, composer, 805306368, 510)
                }
                return Unit
            }
        }
        return Unit
    }
}
