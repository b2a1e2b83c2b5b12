/*
 * Runs one of several unrelated two-argument bodies behind a single Function2, with the Int `kind`
 * deciding in `invoke` which body runs and how the four stored slots are cast. The secondary
 * constructors place their arguments into `first`..`fourth` in the order the matching branch reads
 * them, and set `kind` to 1, 6, 3 or 7. Kinds 0, 2, 4 and 5 can only be built through the primary
 * constructor. Kind 1 writes two incoming strings into date-range states, and kinds 3 and 6
 * forward to CurrencyScreens.CurrencyPicker and HoldingScreens.HoldingForm. The remaining kinds
 * emit lists, rows and a single action through `composer` and cache their click handlers, and
 * every path returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.promo

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.font.FontWeight
import L.Y3_2
import L.f2_2
import L.u2
import L.w2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.LayoutWeightElement
import app.alert.AlertContext
import app.background.AppLanguages
import app.background.Localizer
import app.background.StringFormat
import app.scanner.ui.AlertTypeToggle
import app.scanner.ui.CurrencyScreens
import app.scanner.ui.DirectionAction
import app.scanner.ui.HoldingScreens
import app.scanner.ui.ScreenSingletons
import app.task.DelayedActionRunner
import app.theme.AppColors
import com.syririx.scanner.data.local.Holding
import com.syririx.scanner.data.local.JournalTrade
import com.google.android.gms.internal.ads.tq
import components.TextStateUpdater as StateUpdater
import androidx.navigation.NavController

// Several small composable bodies in one class; `kind` selects which one runs.
class FilterScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 1 with the slots shuffled: `toState` goes into `first` and `fromState` into
     * `fourth`. Branch 1 reads them back from those same slots, so changing the order here means
     * changing the casts there as well.
     */
    constructor(
        fromState: MutableState<*>,
        toState: MutableState<*>,
        showDatePickerState: MutableState<*>,
        tempRangeState: MutableState<*>
    ) : this(
        toState,
        showDatePickerState,
        tempRangeState,
        fromState,
        1
    )

    /**
     * Builds kind 6 with `onAdd` in `second` and `showModal` in `third`, the reverse of the
     * parameter order, to match the casts in branch 6. The trailing Int is not stored.
     */
    constructor(holding: Holding, showModal: Function0<*>, onAdd: Function1<*, *>, onUpdate: Function1<*, *>, unused: Int) : this(
        holding,
        onAdd,
        showModal,
        onUpdate,
        6
    )

    /**
     * Builds kind 3 with `currencies` in `first` and `selectedCodes` in `third`. Branch 3 casts
     * them back in that layout and passes them to CurrencyPicker in the parameter order used here.
     * The trailing Int is not stored.
     */
    constructor(selectedCodes: Set<*>, currencies: List<*>, onChange: Function1<*, *>, onClose: Function0<*>, unused: Int) : this(
        currencies,
        onChange,
        selectedCodes,
        onClose,
        3
    )

    /**
     * Builds kind 7, which `invoke` handles in its `else` branch. `selectedCodeState` is stored in
     * `third` and `dialogState` in `fourth`.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        alertContext: AlertContext,
        dialogState: MutableState<*>,
        selectedCodeState: State<*>
    ) : this(
        scope,
        alertContext,
        selectedCodeState,
        dialogState,
        7
    )

    /**
     * The meaning of `p1` and `p2` depends on the kind. For kind 1 they are the two range strings.
     * For the other kinds `p1` is cast to `P.q_2`, and where `p2` is used it is an Int whose low
     * two bits gate the work. Any `kind` outside 0..6 goes to `else` and must carry the kind 7
     * slot layout, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 shows `options` in a list. `fourth` is not read here; it is only handed
                // on to PickerListContent.
                val options = first as List<*>
                val onOptionSelected = second as Function1<*, *>
                val selectedOption = third as String?
                val visibleState = fourth as MutableState<Any?>
                val composer = p1 as P.q_2
                // Skip test shared by kinds 0, 2, 5 and 7. With `p2` = 6, `6 and 3` is 2, so if
                // `composer.C()` also returns true only `composer.P()` runs and nothing is
                // emitted. With `p2` = 7 the masked value is 3, so the body runs.
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val maxHeight = 380f
                    val listModifier = androidx.compose.foundation.layout.c_2.f(b0.l_2.a, 0.0f, maxHeight, 1)
                    // Using `or` instead of `||` makes all three checks run on every pass.
                    // `visibleState` is not among them, so a stored body keeps the `visibleState`
                    // it was built with until another input changes.
                    val changed = composer.i(options) or composer.g(onOptionSelected) or composer.g(selectedOption)
                    var content = composer.L()
                    // The body is rebuilt when any check reports a change or when the stored value
                    // is identical to `P.m_2.a`. The new body is handed to `composer.f0` before it
                    // is used.
                    if (changed || content === P.m_2.a) {
                        // Kind 0 uses the five-argument PickerListContent with a trailing 0; kind
                        // 2 uses the four-argument form.
                        val listContent = PickerListContent(options, onOptionSelected, selectedOption, visibleState, 0)
                        composer.f0(listContent)
                        content = listContent
                    }
                    P3.C_2.b(listModifier, null, null, false, null, null, null, false, content as Function1<*, *>, composer, 6, 254)
                }
                return Unit
            }

            // Kind 1 emits nothing. It stores `from` and `to`, sets `showDatePickerState` to false
            // and `tempRangeState` to null, then falls through to the `return Unit` after the
            // `when`.
            1 -> {
                val fromState = fourth as MutableState<Any?>
                val toState = first as MutableState<Any?>
                val showDatePickerState = second as MutableState<Any?>
                val tempRangeState = third as MutableState<Any?>
                // Both casts are to non-null String, so a null `p1` or `p2` throws before any
                // state is written and no partial range is stored.
                val from = p1 as String
                val to = p2 as String

                // Both ends are stored before the picker flag is cleared.
                fromState.value = from
                toState.value = to
                showDatePickerState.value = false
                tempRangeState.value = null
            }

            // Kind 2 emits a text field bound to `queryState`, then a list built from `items`,
            // `sortedUnlockedCodes` and the trimmed query.
            2 -> {
                val items = first as List<*>
                val onToggle = second as Function1<*, *>
                val sortedUnlockedCodes = third as List<*>
                val queryState = fourth as MutableState<Any?>
                val composer = p1 as P.q_2
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Column holding the search field and the list
                    val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    // `keyHash` is read before the children are emitted and compared with
                    // `composer.L()` below. `tq.s` runs only when `composer.O` is true or the two
                    // values differ.
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val modifier = b0.l_2.a
                    val columnModifier = b0.a_2.c(composer, modifier)
                    val nodeFactory = z0.j_2.b
                    // Paired with the `composer.q(true)` at the end of this branch; the field and
                    // list calls sit between the two.
                    composer.Z()
                    // `composer.O` selects between `composer.m(nodeFactory)` and `composer.i0()`.
                    // The same flag also forces the `tq.s` call below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // Policy, locals, key hash, then modifier: these four steps follow every
                    // `composer.Z()` in this file, always in this order.
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, localMap)
                    val setKeyHash = z0.j_2.g
                    if (composer.O || composer.L() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)

                    // This nullable read feeds the text field. The stricter non-null read below
                    // happens after the field call.
                    val currentQuery = queryState.value as String?
                    val fieldModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // The query callback is created only when the stored value is the marker. It
                    // has no change checks, so it stays bound to the first `queryState` it was
                    // built with.
                    var onQueryChange = composer.L()
                    val empty = P.m_2.a
                    if (onQueryChange === empty) {
                        onQueryChange = StateUpdater(queryState, 24)
                        composer.f0(onQueryChange)
                    }
                    f2_2.b(
                        currentQuery, onQueryChange as Function1<*, *>, fieldModifier, false, false, null, null,
                        ScreenSingletons.searchPlaceholder, ScreenSingletons.searchLeadingIcon, null, null,
                        false, null, null, null, true, 0, 0, null, null, composer, 113246640, 12582912, 8257144
                    )

                    // The value is read here as non-null, so `queryState` must hold a String by
                    // this point. For example, "  btc " becomes "btc", and that trimmed value, not
                    // the raw one, goes into the change check and the list.
                    val trimmedQuery = (queryState.value as String).trim()
                    // Chains `c_2.f` with 420f into `a_2.o` with 8f. Kind 0 passes 380f and makes
                    // no `a_2.o` call.
                    val listModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.f(modifier, 0.0f, 420f, 1),
                        0.0f, 8f, 0.0f, 0.0f, 13
                    )
                    // A stored body is replaced when `items`, `onToggle`, `sortedUnlockedCodes` or
                    // `trimmedQuery` changes, or when the slot holds the marker.
                    val changed = composer.i(items) or composer.g(onToggle) or composer.i(sortedUnlockedCodes) or composer.g(trimmedQuery)
                    var content = composer.L()
                    if (changed || content === empty) {
                        // Kind 2 passes the unlocked codes second and the trimmed query third.
                        content = PickerListContent(items, sortedUnlockedCodes, trimmedQuery, onToggle)
                        composer.f0(content)
                    }
                    P3.C_2.b(listModifier, null, null, false, null, null, null, false, content as Function1<*, *>, composer, 6, 254)
                    // Ends the pairing begun by `composer.Z()`, after the list call.
                    composer.q(true)
                }
                return Unit
            }

            // Kind 3 casts its slots back and calls CurrencyPicker with `P.d_2.Z(3073)` as the
            // last argument. `p2` is not read.
            3 -> {
                val selectedCodes = third as Set<*>
                val currencies = first as List<*>
                val onChange = second as Function1<*, *>
                val onClose = fourth as Function0<*>
                val composer = p1 as P.q_2

                CurrencyScreens.CurrencyPicker(selectedCodes, currencies, onChange, onClose, composer, P.d_2.Z(3073))
            }

            // Kind 4 emits a column with a Direction title and three direction rows, an Alert
            // types title and four alert-type rows, and a closing note. Its skip test is written
            // inverted: the body comes first and `composer.P()` sits in the `else`, with the same
            // effect as the other kinds.
            4 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val alertContext = second as AlertContext
                val directionState = third as State<Any?>
                val alertTypesState = fourth as State<Any?>
                val composer = p1 as P.q_2
                val changed = p2 as Int
                // `centerVertically` and `start` are read once and shared by every row and inner
                // column in this branch.
                val centerVertically = b0.b_2.k
                val start = b0.b_2.m

                if ((changed and 3) != 2 || !composer.C()) {
                    val scrollState = z3.a_2.H(composer)
                    val modifier = b0.l_2.a
                    val scrollModifier = z3.a_2.M(modifier, scrollState)
                    val columnPolicy = v.q_2.a(v.i_2.c, start, composer, 0)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val columnModifier = b0.a_2.c(composer, scrollModifier)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, localMap)
                    val setKeyHash = z0.j_2.g
                    if (composer.O || composer.L() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)

                    // Direction: one radio row per option
                    val directionTitle = Localizer.tr("Direction", composer)
                    val titleColor = AppColors.textSecondary
                    Y3_2.b(directionTitle, null, titleColor, V4.E_2.k(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        3456, 0, 131058)
                    // Paired with the `composer.q(false)` after the loop; the three direction rows
                    // are emitted between the two.
                    composer.V(1562216823)
                    // The first element of each pair, "all", "bullish" or "bearish", is what
                    // DirectionAction receives and what the state is compared with. Only the label
                    // is translated.
                    val directions = listOf(
                        Pair("all", "\ud83d\udfe2\ud83d\udd34 " + Localizer.tr("Buying & selling", composer)),
                        Pair("bullish", "\ud83d\udfe2 " + Localizer.tr("Only buying", composer)),
                        Pair("bearish", "\ud83d\udd34 " + Localizer.tr("Only selling", composer))
                    )
                    val empty = P.m_2.a
                    for ((value, label) in directions) {
                        val rowShape = R5.d_2.M(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), B.e.a(10f))
                        // The checks cover `scope`, `alertContext` and `value` only, so a changed
                        // label alone does not rebuild the handler.
                        val rowChanged = composer.i(scope) or composer.i(alertContext) or composer.g(value)
                        var onRowClick = composer.L()
                        // Each iteration reads `composer.L()` twice, once here for the row and
                        // once for the radio below, so three rows make six reads in a fixed order.
                        if (rowChanged || onRowClick === empty) {
                            // The row click builds DirectionAction with last argument 0; the radio
                            // below uses the same inputs with 1.
                            onRowClick = DirectionAction(scope, alertContext, value, 0)
                            composer.f0(onRowClick)
                        }
                        val rowModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.f(rowShape, false, null, onRowClick as Function0<*>, 7),
                            0.0f, 2f, 1
                        )
                        val rowPolicy = v.c0_2.b(v.i_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.P_3
                        val rowLocalMap = composer.n()
                        val rowMaterialized = b0.a_2.c(composer, rowModifier)
                        val rowFactory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, z0.j_2.f, rowPolicy)
                        P.d_2.V(composer, z0.j_2.e, rowLocalMap)
                        val rowSetKeyHash = z0.j_2.g
                        if (composer.O || composer.L() != rowKeyHash) {
                            tq.s(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        P.d_2.V(composer, z0.j_2.d, rowMaterialized)

                        // A row is selected when its value equals the direction state. For
                        // example, state "bullish" selects only the second row, and a null state
                        // selects none.
                        val isSelected = (directionState.value as String?) == value
                        val radioChanged = composer.i(scope) or composer.i(alertContext) or composer.g(value)
                        var onRadioClick = composer.L()
                        if (radioChanged || onRadioClick === empty) {
                            onRadioClick = DirectionAction(scope, alertContext, value, 1)
                            composer.f0(onRadioClick)
                        }
                        u2.a(isSelected, onRadioClick as Function0<*>, null, false, null, composer, 0)
                        Y3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            131070)
                        // Ends the row begun by this iteration's `composer.Z()`, after the radio
                        // and the label.
                        composer.q(true)
                    }
                    composer.q(false)

                    // Alert types: one switch row per type
                    val typesTitle = StringFormat.spacedTr(modifier, 8f, composer, "Alert types", composer)
                    val typesTitleColor = AppColors.textSecondary
                    val typesTitleSize = V4.E_2.k(12)
                    Y3_2.b(typesTitle, null, typesTitleColor, typesTitleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                        131058)
                    // Paired with the `composer.q(false)` after this loop.
                    composer.V(1562260145)
                    // Each Triple holds the value passed to AlertTypeToggle and looked up in the
                    // enabled set, a translated title and a translated description.
                    val alertTypes = listOf(
                        Triple("whale", "\ud83d\udc0b " + Localizer.tr("Big whale orders", composer),
                            Localizer.tr("Single market orders of \$500K+ on liquid coins", composer)),
                        Triple("ready", "\u23f3 " + Localizer.tr("Getting ready for a big move", composer),
                            Localizer.tr("Tight range + rising volume, before the breakout", composer)),
                        Triple("flow", "\ud83d\udcca " + Localizer.tr("Heavy buying / selling", composer),
                            Localizer.tr("Volume 5\u00d7 normal with a real price move", composer)),
                        Triple("moves",
                            "\ud83d\ude80 " + Localizer.tr("Big moves on forex, gold & indices", composer),
                            Localizer.tr("15-minute candle 3.5\u00d7 the normal size", composer))
                    )
                    for ((value, title, description) in alertTypes) {
                        val rowModifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 4f, 1
                        )
                        val rowPolicy = v.c0_2.b(v.i_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.P_3
                        val rowLocalMap = composer.n()
                        val rowMaterialized = b0.a_2.c(composer, rowModifier)
                        val rowFactory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.i0()
                        }
                        val setPolicy = z0.j_2.f
                        P.d_2.V(composer, setPolicy, rowPolicy)
                        val setLocals = z0.j_2.e
                        P.d_2.V(composer, setLocals, rowLocalMap)
                        val rowSetKeyHash = z0.j_2.g
                        if (composer.O || composer.L() != rowKeyHash) {
                            tq.s(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        val setModifier = z0.j_2.d
                        P.d_2.V(composer, setModifier, rowMaterialized)

                        // Requires a weight above zero. With the constant 1.0f the test passes,
                        // and capping against Float.MAX_VALUE also yields 1.0f, so the text column
                        // gets weight 1.0f with fill set to true.
                        if (!(1.0f > 0.0)) {
                            val message = StringFormat.join("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        val weightElement = LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                        val textColumnPolicy = v.q_2.a(v.i_2.c, start, composer, 0)
                        val textColumnKeyHash = composer.P_3
                        val textColumnLocalMap = composer.n()
                        val textColumnModifier = b0.a_2.c(composer, weightElement)
                        // A second, nested `Z` for the text column, reusing `rowFactory`. It is
                        // closed by the `composer.q(true)` after the description and before the
                        // toggle call.
                        composer.Z()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, setPolicy, textColumnPolicy)
                        P.d_2.V(composer, setLocals, textColumnLocalMap)
                        if (composer.O || composer.L() != textColumnKeyHash) {
                            tq.s(textColumnKeyHash, composer, textColumnKeyHash, rowSetKeyHash)
                        }
                        P.d_2.V(composer, setModifier, textColumnModifier)
                        val titleWeight = FontWeight.Medium
                        Y3_2.b(title, null, 0L, V4.E_2.k(14), titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            199680, 0, 131030)
                        Y3_2.b(description, null, AppColors.textSecondary, V4.E_2.k(11), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3456, 0, 131058)
                        composer.q(true)

                        // `alertTypesState` must hold a Set. A type is on when that Set contains
                        // its value; for example, {"whale","flow"} turns on the first and third
                        // rows.
                        val isEnabled = (alertTypesState.value as Set<*>).contains(value)
                        val toggleChanged = composer.i(scope) or composer.i(alertContext) or composer.g(value)
                        var onToggle = composer.L()
                        if (toggleChanged || onToggle === empty) {
                            // Unlike DirectionAction, the Int comes first here, and the handler is
                            // passed on as a Function1 rather than a Function0.
                            onToggle = AlertTypeToggle(1, scope, alertContext, value)
                            composer.f0(onToggle)
                        }
                        androidx.compose.material3.a_2.a(isEnabled, onToggle as Function1<*, *>, null, false, null, composer, 0, 124)
                        // Closes the row opened at the top of this iteration, after the toggle.
                        composer.q(true)
                    }
                    composer.q(false)
                    // The closing note also goes through spacedTr, here with 6f.
                    Y3_2.b(StringFormat.spacedTr(modifier, 6f, composer,
                        "Small orders and small coins are ignored \u2014 you only get the big, important moves.",
                        composer), null, AppColors.textSecondary, V4.E_2.k(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058)
                    // Closes the outer column opened at the start of the branch.
                    composer.q(true)
                } else {
                    composer.P()
                }
                return Unit
            }

            // Kind 5 makes a single `w2_2.j` call with ScreenSingletons.journalButtonContent and a
            // DelayedActionRunner handler, built from all four slots with last argument 8.
            5 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val alertContext = second as AlertContext
                val trade = third as JournalTrade
                val controller = fourth as NavController
                val composer = p1 as P.q_2
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // All four inputs are checked, so a different `trade` or `controller` yields a
                    // new handler.
                    val changed = composer.i(scope) or composer.i(alertContext) or composer.g(trade) or composer.i(controller)
                    var onClick = composer.L()
                    if (changed || onClick === P.m_2.a) {
                        onClick = DelayedActionRunner(scope, alertContext, trade, controller, 8)
                        composer.f0(onClick)
                    }
                    w2_2.j(onClick as Function0<*>, null, false, null, null, null, ScreenSingletons.journalButtonContent, composer, 805306368, 510)
                }
                return Unit
            }

            6 -> {
                val holding = first as Holding
                val showModal = third as Function0<*>
                val onAdd = second as Function1<*, *>
                val onUpdate = fourth as Function1<*, *>
                val composer = p1 as P.q_2

                HoldingScreens.HoldingForm(holding, showModal, onAdd, onUpdate, composer, P.d_2.Z(49))
            }

            else -> {
                // Kind 7, and any unlisted kind, emits one row per entry of AppLanguages.all, each
                // showing the flag, the name and `language.language`.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val alertContext = second as AlertContext
                val dialogState = fourth as MutableState<Any?>
                // `third` is the selected language code, read as a `State<Any?>` (a State).
                val selectedCodeState = third as State<Any?>
                val composer = p1 as P.q_2
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Column with one clickable row per language
                    val columnPolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val keyHash = composer.P_3
                    val localMap = composer.n()
                    val modifier = b0.l_2.a
                    val columnModifier = b0.a_2.c(composer, modifier)
                    val nodeFactory = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, localMap)
                    val setKeyHash = z0.j_2.g
                    if (composer.O || composer.L() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)
                    // Paired with the `composer.q(false)` after the loop.
                    composer.V(-32046110)

                    // Rows follow the order of AppLanguages.all; an empty list leaves the column
                    // with no rows.
                    for (language in AppLanguages.all) {
                        val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                        val spacing = 10f
                        val rowShape = R5.d_2.M(fullWidth, B.e.a(spacing))
                        // `dialogState` is not among the checks, so a stored handler keeps the
                        // `dialogState` it was built with until `scope`, `alertContext` or
                        // `language` changes.
                        val changed = composer.i(scope) or composer.i(alertContext) or composer.g(language)
                        var onClick = composer.L()
                        if (changed || onClick === P.m_2.a) {
                            // Arguments are passed as scope, dialogState, alertContext, language
                            // with last argument 9. Kind 5 passes a different set of values, in a
                            // different order, to the same class.
                            val action = DelayedActionRunner(scope, dialogState, alertContext, language, 9)
                            composer.f0(action)
                            onClick = action
                        }
                        val rowModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.f(rowShape, false, null, onClick as Function0<*>, 7),
                            4f, spacing
                        )
                        val centerVertically = b0.b_2.k
                        val rowPolicy = v.c0_2.b(v.i_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.P_3
                        val rowLocalMap = composer.n()
                        val rowMaterialized = b0.a_2.c(composer, rowModifier)
                        val rowFactory = z0.j_2.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(rowFactory)
                        } else {
                            composer.i0()
                        }
                        P.d_2.V(composer, z0.j_2.f, rowPolicy)
                        P.d_2.V(composer, z0.j_2.e, rowLocalMap)
                        val rowSetKeyHash = z0.j_2.g
                        if (composer.O || composer.L() != rowKeyHash) {
                            tq.s(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        P.d_2.V(composer, z0.j_2.d, rowMaterialized)

                        val flag = language.flag
                        val code = language.code
                        Y3_2.b(flag, null, 0L, V4.E_2.k(20), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            3072, 0, 131062)
                        v.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 12f))
                        val name = language.name
                        // The selected language is shown bold in the accent colour
                        val fontWeight = if (code == (selectedCodeState.value as String?)) FontWeight.SemiBold else FontWeight.Light
                        // The colour repeats the comparison used for the weight. The selected row
                        // takes AppColors.accent; every other row takes `onSurface` from the
                        // ColorScheme read through `composer.l(L.W_2.a)`. Either colour is passed
                        // as its `value` converted to Long.
                        val textColor: Long
                        if (code == (selectedCodeState.value as String?)) {
                            // In this path the group is closed before the colour is read. In the
                            // other path, `composer.l` is called between `composer.V` and
                            // `composer.q(false)`.
                            composer.V(1590241726)
                            composer.q(false)
                            textColor = AppColors.accent.value.toLong()
                        } else {
                            composer.V(1590242883)
                            textColor = (composer.l(L.W_2.a) as ColorScheme).onSurface.value.toLong()
                            composer.q(false)
                        }
                        // Same weight check as in kind 4; it passes, and the name gets weight 1.0f
                        // with fill set to true.
                        if (!(1.0f > 0.0)) {
                            val message = StringFormat.join("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        Y3_2.b(name,
                            LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                            textColor, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131032)
                        Y3_2.b(language.language, null, AppColors.textSecondary, V4.E_2.k(12), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3456, 0, 131058)
                        // Closes the row opened in this iteration.
                        composer.q(true)
                    }

                    // `q(false)` first closes the `V` group that preceded the loop, then `q(true)`
                    // closes the column's `Z`. This keeps the nesting order used in every other
                    // branch.
                    composer.q(false)
                    composer.q(true)
                }
                return Unit
            }
        }
        // Reached only by kinds 1, 3 and 6, which do not return inside their branch.
        return Unit
    }
}
