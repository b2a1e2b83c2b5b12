/*
 * Draws a currency converter card, with one class in two roles chosen by kind. Kind 0 makes a copy
 * of itself with kind 1 and passes it to UiComponents.SectionCard. Any other kind draws the card
 * body: an amount field bound to amountState, From and To currency rows around a swap button, the
 * price line, and unit-rate lines for both directions. Currency codes are read from their states
 * on every run, while rate, price and rates stay fixed for the life of the instance.
 */
package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.ads.tq
import common.Strings
import components.TextStateUpdater
import androidx.compose.runtime.MutableState
import app.promo.UiComponents
import app.theme.AppColors

class ConverterCardContent(
    @JvmField val amountState: MutableState<String>,
    @JvmField val rate: Double,
    @JvmField val price: Double?,
    @JvmField val fromCurrency: MutableState<String>,
    @JvmField val currencyPicker: MutableState<String>,
    @JvmField val toCurrency: MutableState<String>,
    @JvmField val rates: Map<String, Double>,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * receiver is unused; composerArg and flags are cast to P.q_2 and Int in both branches, so
     * other argument types throw ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as P.q_2
                val changed = flags as Int
                // The test holds when flags has bit 16 set and bit 1 clear, e.g. 16 but not 17;
                // only then is composer.C() called, and if it returns true, composer.P() runs
                // instead of drawing.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The copy keeps every field and differs only in having kind 1, so the card's
                    // content comes from the else branch below.
                    UiComponents.SectionCard(
                        null, null, null, null,
                        X.f_2.b(
                            -1551064655,
                            ConverterCardContent(
                                amountState, rate, price, fromCurrency, currencyPicker, toCurrency, rates, 1
                            ),
                            composer
                        ),
                        composer, 24582, 14
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as P.q_2
                val changed = flags as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val amountText = amountState.value
                    val keyboardOptions = C.h0_2(0, 9, 0, 123)
                    val modifierBase = b0.l_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f)
                    val amountChanged = composer.g(amountState)
                    var onValueChange = composer.L()
                    val empty = P.m_2.a
                    // The value from composer.L() is kept unless composer.g(amountState) is true
                    // or the value equals P.m_2.a; in that case a new TextStateUpdater is made and
                    // passed to composer.f0. The swap callback below uses the same pattern.
                    if (amountChanged || onValueChange == empty) {
                        onValueChange = TextStateUpdater(amountState, 25)
                        composer.f0(onValueChange)
                    }
                    L.f2_2.b(
                        amountText, onValueChange as (Any?) -> Any?, fullWidth, false, false, null, ScreenSlots.amountLabel,
                        null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, composer,
                        1573248, 12779520, 8224696
                    )
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 10f))
                    val fromLabel = Strings.localized("From", composer)
                    val fromValue = fromCurrency.value
                    var onFromClick = composer.L()
                    val picker = currencyPicker
                    // This check tests only for P.m_2.a; the From and To actions both capture
                    // currencyPicker and differ only in kind, 4 here and 5 for To.
                    if (onFromClick == empty) {
                        onFromClick = CurrencyPickAction(picker, 4)
                        composer.f0(onFromClick)
                    }
                    CurrencyScreens.CurrencyRow(fromLabel, fromValue, onFromClick as () -> Any?, composer, 384)
                    // Row holding the swap button
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierBase, 1.0f)
                    val rowPolicy = v.c0_2.b(v.i_2.e, b0.b_2.j, composer, 6)
                    val keyHash = composer.P_3
                    val locals = composer.n()
                    val materialized = b0.a_2.c(composer, rowModifier)
                    val nodeFactory = z0.j_2.b
                    // From composer.Z() to composer.q(true) after the swap button, the calls run
                    // in a set order: composer.m or composer.i0 depending on composer.O, then
                    // P.d_2.V for z0.j_2.f and e, then tq.s only if composer.O is set or
                    // composer.L() differs from composer.P_3, then P.d_2.V for z0.j_2.d.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, rowPolicy)
                    P.d_2.V(composer, z0.j_2.e, locals)
                    val setKeyHash = z0.j_2.g
                    if (composer.O || composer.L() != keyHash) {
                        tq.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, materialized)
                    // Boolean or does not short-circuit, so composer.g runs for both currency
                    // states every time.
                    val swapChanged = composer.g(fromCurrency) or composer.g(toCurrency)
                    var onSwap = composer.L()
                    if (swapChanged || onSwap == empty) {
                        onSwap = SwapCurrenciesAction(fromCurrency, toCurrency, 0)
                        composer.f0(onSwap)
                    }
                    val swapModifier = R5.d_2.M(modifierBase, B.e.a)
                    val accent = AppColors.accent
                    L.w2_2.g(
                        onSwap as () -> Any?,
                        androidx.compose.foundation.a_2.b(swapModifier, i0.v_2.c(0.15f, accent), app.colorspace.M_2.a_4), false,
                        null, ScreenSlots.swapIcon, composer, 196608, 28
                    )
                    composer.q(true)
                    val toLabel = Strings.localized("To", composer)
                    val toValue = toCurrency.value
                    var onToClick = composer.L()
                    if (onToClick == empty) {
                        onToClick = CurrencyPickAction(picker, 5)
                        composer.f0(onToClick)
                    }
                    CurrencyScreens.CurrencyRow(toLabel, toValue, onToClick as () -> Any?, composer, 384)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierBase, 14f))
                    // This line uses the rate field, not amountState: rate 100.0 with "USD" gives
                    // formatAmount(100.0) + " USD =".
                    val amountLine = CurrencyScreens.formatAmount(rate) + " " + fromCurrency.value + " ="
                    val muted = AppColors.muted
                    L.Y3_2.b(
                        amountLine, null, muted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        384, 0, 131066
                    )
                    // A null price shows an em dash; otherwise price 92.5 with "EUR" gives
                    // formatAmount(92.5) + " EUR".
                    L.Y3_2.b(
                        if (price != null) CurrencyScreens.formatAmount(price) + " " + toCurrency.value
                        else "\u2014",
                        null, accent, V4.E_2.k(30), FontWeight.Bold, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer,
                        200064, 3120, 120786
                    )
                    // Each unit-rate line converts 1.0 and is left out when convert returns null;
                    // a result of 0.92 for USD to EUR reads "1 USD = " + formatAmount(0.92) + "
                    // EUR".
                    val forward = CurrencyScreens.convert(
                        rates, 1.0, fromCurrency.value, toCurrency.value
                    )
                    if (forward == null) {
                        composer.V(1787644769)
                        composer.q(false)
                    } else {
                        composer.V(1787644770)
                        val forwardValue = forward.toDouble()
                        val fromCode = fromCurrency.value
                        val formatted = CurrencyScreens.formatAmount(forwardValue)
                        val toCode = toCurrency.value
                        L.Y3_2.b(
                            "1 " + fromCode + " = " + formatted + " " + toCode, null, muted, V4.E_2.k(12), null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                        composer.q(false)
                    }
                    // The reverse direction repeats this with the codes swapped, so either line
                    // can appear without the other.
                    val backward = CurrencyScreens.convert(
                        rates, 1.0, toCurrency.value, fromCurrency.value
                    )
                    if (backward == null) {
                        composer.V(1787835233)
                    } else {
                        composer.V(1787835234)
                        val backwardValue = backward.toDouble()
                        val toCode = toCurrency.value
                        val formatted = CurrencyScreens.formatAmount(backwardValue)
                        val fromCode = fromCurrency.value
                        L.Y3_2.b(
                            "1 " + toCode + " = " + formatted + " " + fromCode, null, muted, V4.E_2.k(12), null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058
                        )
                    }
                    // This composer.q(false) follows whichever composer.V the reverse branch
                    // called, while the forward branches each make their own call.
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
