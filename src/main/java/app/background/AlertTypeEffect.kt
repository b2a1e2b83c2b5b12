/*
 * Holds the bodies of several composable lambdas and one plain callback for alert and holding
 * editing, and caseIndex picks which body runs. Cases 0 and 2 remember a PendingAction click
 * handler, keyed on the values they capture, and pass it to w2_2.j. Case 1 records a chosen market
 * and alert and may reset a crypto-only alert type. The last case emits a layout node with three
 * text fields and an optional delete action. Each case casts the four constructor arguments and
 * stateArg to its own types, so each caseIndex needs its arguments in fixed positions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import C.h0_2
import L.f2_2
import L.w2_2
import P.d_2
import app.alert.AlertContext
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.syririx.scanner.data.local.Holding
import com.syririx.scanner.data.model.AlertType
import com.google.android.gms.internal.ads.tq
import app.promo.ComposeLambda
import kotlinx.coroutines.CoroutineScope
import app.scanner.ui.ScannerScreensKt
import components.TextStateUpdater as StateSetterLambda
import functions.ComposeFunction

// Several composable lambdas share this class; caseIndex selects the body.
class AlertTypeEffect(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val stateArg: Any?,
    val caseIndex: Int
) : ComposeFunction {
    /** The state of cases 1 and up (case 0 gets the rating prompt's step, a MutableIntState). */
    @Suppress("UNCHECKED_CAST")
    val alertTypeState: MutableState<Any?> get() = stateArg as MutableState<Any?>

    /**
     * The meaning of p1 and p2 depends on the case: cases 0, 2 and the last case take them as the
     * composer and its change flags, while case 1 takes two strings. Every case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Composer.Empty marks a remembered slot that has never been written. Each remember block
        // below compares against it to detect first composition.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                val scope = firstArg as CoroutineScope?
                val alertContext = secondArg as AlertContext?
                val context = thirdArg as Context?
                val selectedSocial = fourthArg as String?
                val composer = p1 as ComposerImpl
                // When the low two bits of p2 equal 2 and the composer reports it may skip,
                // nothing this body reads has changed. The whole group is then skipped and the
                // previous output is kept.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // changedInstance compares by identity and changed compares by equality. The
                    // results are joined with a non-short-circuit or, so every comparison runs and
                    // updates its own slot, which keeps the slot order the same on every pass.
                    val changed = composer.changedInstance(scope) or composer.changedInstance(alertContext) or
                        composer.changedInstance(context) or composer.changed(selectedSocial)
                    var rememberedValue = composer.rememberedValue()
                    // A new PendingAction is built only on first composition or when one of the
                    // four inputs differs. For example, a change to selectedSocial alone replaces
                    // the handler, while an unrelated recomposition reuses the stored one.
                    if (changed || rememberedValue === empty) {
                        // The selector 0 tells PendingAction which action to run. Here stateArg is
                        // the rating prompt's step, and the repository passed is null whenever
                        // alertContext is null.
                        val lambda = PendingAction(scope, context, selectedSocial, stateArg, alertContext?.scannerRepository, 0)
                        composer.updateRememberedValue(lambda)
                        rememberedValue = lambda
                    }
                    w2_2.j(
                        rememberedValue as () -> Unit, null, false, null, null, null,
                        ComposableSingletons.composable66, composer, 805306368, 510
                    )
                }
                return Unit
            }
            // This case is not composable: p1 is the selected market and p2 the chosen alert. Both
            // are written to state before the picker is hidden.
            1 -> {
                val alertTypes = firstArg as List<*>
                val selectedTypeState = secondArg as MutableState<Any?>
                val alertState = thirdArg as MutableState<Any?>
                val pickerVisible = fourthArg as MutableState<Any?>
                val selectedType = p1 as String
                val alert = p2 as String
                selectedTypeState.value = selectedType
                alertState.value = alert
                pickerVisible.value = false
                // Looks for the AlertType whose id matches the current alert-type state. If
                // nothing matches, or the state is null, type stays null and the check below does
                // nothing.
                val type = alertTypes.firstOrNull {
                    (it as AlertType).id == alertTypeState.value as String?
                } as AlertType?
                // Crypto-only alert types fall back to a price alert on other markets.
                if (type != null && type.cryptoOnly && selectedType != "crypto") {
                    // For example, a stored id that names a crypto-only type, with any market
                    // other than "crypto" selected, is replaced by "price_above". With "crypto"
                    // selected, the stored id is kept.
                    alertTypeState.value = "price_above"
                }
                return Unit
            }
            2 -> {
                var enabled = false
                val amount = firstArg as Double?
                val price = secondArg as Double?
                val onSave = thirdArg as Function1<*, *>?
                val holding = fourthArg as Holding?
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this case stateArg is read as the symbol state and must hold a String.
                    val symbolState: State<Any?> = alertTypeState
                    // The save action is enabled only with a non-blank symbol, a positive amount
                    // and a known price. An amount of 0.0, a null amount or a null price each
                    // leave it disabled.
                    if (!(symbolState.value as String).isBlank() && amount != null && amount > 0.0 && price != null) {
                        enabled = true
                    }
                    // The symbol state is not among the keys; PendingAction receives the State
                    // object itself. So editing the symbol does not replace the handler, but
                    // editing the amount or price does.
                    val changed = composer.changed(onSave) or composer.changed(holding) or
                        composer.changed(amount) or composer.changed(price)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === empty) {
                        // The selector 2 picks the save action inside PendingAction.
                        val lambda = PendingAction(onSave, holding, amount, price, symbolState, 2)
                        composer.updateRememberedValue(lambda)
                        rememberedValue = lambda
                    }
                    // enabled is computed on every pass, outside the remembered handler, so it
                    // follows the current inputs even when the handler is reused.
                    w2_2.j(
                        rememberedValue as () -> Unit, null, enabled, null, null, null,
                        ScannerScreensKt.saveButtonContent, composer, 805306368, 506
                    )
                }
                return Unit
            }
            else -> {
                // The last case lays out the holding editor: symbol, amount and price fields, then
                // a delete action when a holding exists.
                val holding = firstArg as Holding?
                val onDelete = secondArg as Function1<*, *>?
                val symbolState = thirdArg as MutableState<Any?>
                val amountState = fourthArg as MutableState<Any?>
                val composer = p1 as ComposerImpl
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = v.q_2.a(v.f_2(8), b0.b_2.m, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // This node stays open until endNode at the end of the case. On first
                    // composition a new node is created from the factory; otherwise the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are applied to
                    // the node in this order.
                    d_2.V(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    d_2.V(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the stored value differs, so
                    // recompositions where it is unchanged skip that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    d_2.V(composer, ComposeUiNode.SetModifier, modifier)
                    val symbol = symbolState.value as String?
                    val textFieldStyle = h0_2(1, 0, 0, 126)
                    // Each setter lambda is remembered without keys, so it is built once and keeps
                    // writing to the same state object. The three rememberedValue reads must stay
                    // in this order because each one takes the next slot.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === empty) {
                        rememberedValue = StateSetterLambda(symbolState, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    f2_2.b(
                        symbol, rememberedValue as (String) -> Unit, null, false, false, null,
                        ScannerScreensKt.symbolFieldLabel, null, null, null, null, false,
                        null, textFieldStyle, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224700
                    )
                    val amount = amountState.value as String?
                    val textFieldStyle2 = h0_2(0, 9, 0, 123)
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 === empty) {
                        rememberedValue2 = StateSetterLambda(amountState, 2)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    f2_2.b(
                        amount, rememberedValue2 as (String) -> Unit, null, false, false, null,
                        ScannerScreensKt.amountFieldLabel, null, null, null, null, false,
                        null, textFieldStyle2, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224700
                    )
                    // The price field reads and writes stateArg, which this class exposes as
                    // alertTypeState.
                    val price = alertTypeState.value as String?
                    val textFieldStyle3 = h0_2(0, 9, 0, 123)
                    var rememberedValue3 = composer.rememberedValue()
                    if (rememberedValue3 === empty) {
                        rememberedValue3 = StateSetterLambda(alertTypeState, 3)
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    f2_2.b(
                        price, rememberedValue3 as (String) -> Unit, null, false, false, null,
                        ScannerScreensKt.priceFieldLabel, null, null, null, null, false,
                        null, textFieldStyle3, null, true, 0, 0, null, null, composer, 1572912, 12779520, 8224700
                    )
                    // The delete action appears only for an existing holding. Each branch opens a
                    // replace group with its own key so the two layouts keep separate slots, and
                    // the shared endReplaceGroup closes whichever group was opened.
                    if (holding != null) {
                        composer.startReplaceGroup(1283529331)
                        val changed = composer.changed(onDelete) or composer.changed(holding)
                        var rememberedValue4 = composer.rememberedValue()
                        if (changed || rememberedValue4 === empty) {
                            // The delete handler is rebuilt when onDelete or holding changes, and
                            // it carries holding into ComposeLambda with the selector 17.
                            rememberedValue4 = ComposeLambda(onDelete, 17, holding)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        w2_2.j(
                            rememberedValue4 as () -> Unit, null, false, null, null, null,
                            ScannerScreensKt.deleteButtonContent, composer, 805306368, 510
                        )
                    } else {
                        composer.startReplaceGroup(1125603239)
                    }
                    composer.endReplaceGroup()
                    // Closes the node opened by startReusableNode.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
