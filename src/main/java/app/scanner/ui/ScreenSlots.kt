/*
 * Supplies the content for many small UI slots from a single three-argument function object,
 * choosing the content by the caseIndex fixed at construction. A caller passes a scope (or a
 * CryptoHours for case 22), the composer and an Int of changed flags; invoke casts them and then
 * emits one of these: a text label, a divider, an icon followed by a label, a loading indicator,
 * or, for case 22, either a message or cryptoHoursChart. Cases 0 through 28 each have their own
 * branch, and every other index falls to the last branch. The only state shared across calls is
 * the icon cached in z3.a_2.c by case 25. The companion's three lambdas do not depend on
 * caseIndex.
 */
package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Modifier
import com.syririx.scanner.data.model.CryptoHours
import app.background.Localizer
import app.theme.AppColors
import app.widgets.Dimens
import androidx.compose.foundation.layout.RowScope

// Content slots for buttons and list items, chosen by caseIndex.
class ScreenSlots(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Each branch casts its three arguments to the types that branch needs, so they must come in
     * the order scope, composer, flags. A mismatched type throws ClassCastException at the cast.
     * The scope is cast but never read in any branch. Every branch returns Unit, so the declared
     * Any result is always Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        // This is the base for the modifiers built in cases 16, 18, 19, 20, 24, 25, 26 and 27; the
        // other cases never read it.
        val modifier: Modifier.Companion = Modifier

        // Every slot except 22 skips its content when nothing changed and the composer allows skipping.
        when (caseIndex) {
            // The mask 0x11 keeps bits 0x10 and 0x01, and the test matches only when 0x10 is set
            // and 0x01 is clear. For example, changed = 16 gives 16 and 17 = 16, so composer.C()
            // decides next. Changed = 17 gives 17, and changed = 0 gives 0; in both cases the text
            // is emitted.
            0 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                // Because && short-circuits, composer.C() is called only when the mask test has
                // already matched.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The trailing numbers move together with the arguments that are set. Text
                    // alone uses 6 and 131070. Adding a color gives 390 and 131066. A color plus
                    // FontWeight gives 196998 and 131034. Keep them matched when adding or dropping an
                    // argument.
                    L.Y3_2.b(
                        "Skip for now", null, AppColors.secondaryColor, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 196998, 0, 131034,
                    )
                }
                return Unit
            }
            1 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This is literal text with every other argument at its default. Cases 2, 4,
                    // 6, 10, 12, 25, 26, 28 and the last branch pass the same pair, 6 and 131070,
                    // for the same reason.
                    L.Y3_2.b(
                        "Already have an account? Log in", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            2 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The label is literal and does not go through Localizer, as with most labels
                    // here. Only cases 8, 14, 15, 17, 18 and 19 and the fallback text of case 22
                    // are localized.
                    L.Y3_2.b(
                        "Message support on Telegram", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            3 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This case sets FontWeight without a color. 196614 is 196998 minus 384, and
                    // 131038 is 131034 plus 4. So dropping the color removes exactly what adding a
                    // color to plain text adds: 390 minus 6 is 384, and 131070 minus 131066 is 4.
                    L.Y3_2.b(
                        "Create free account", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 196614, 0, 131038,
                    )
                }
                return Unit
            }
            4 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        "I already have an account", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            5 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Cases 9, 11 and 13 use the same color-only pair, 390 and 131066; only the
                    // AppColors token differs among them.
                    L.Y3_2.b(
                        "Forgot password?", null, AppColors.primaryColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 131066,
                    )
                }
                return Unit
            }
            6 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        "New here? Create an account", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            7 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Color plus SemiBold gives the same pair as case 0 gives with Medium, 196998
                    // and 131034. The chosen weight value does not change the numbers, only
                    // whether a weight is set.
                    L.Y3_2.b(
                        "Sign up", null, AppColors.primaryColor, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 196998, 0, 131034,
                    )
                }
                return Unit
            }
            8 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // When the text comes from Localizer.localize, the first flag drops from 6 to
                    // 0 while the last stays 131070, and cases 14 and 17 follow the same pattern.
                    // localize receives the same composer that the text call gets.
                    L.Y3_2.b(
                        Localizer.localize("Not now", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            9 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This is the color-only pattern with primaryColor, identical in its numbers
                    // to case 5.
                    L.Y3_2.b(
                        "OK", null, AppColors.primaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 390, 0, 131066,
                    )
                }
                return Unit
            }
            10 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        "Copy text", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            11 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // errorColor appears only here among all the slots. The label carries an
                    // emoji, as case 12's does.
                    L.Y3_2.b(
                        "🚩 Report message", null, AppColors.errorColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 131066,
                    )
                }
                return Unit
            }
            12 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        "⛔ Block user", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            13 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Like case 0, this uses secondaryColor, but with no FontWeight, hence 390 and
                    // 131066 instead of 196998 and 131034.
                    L.Y3_2.b(
                        "Cancel", null, AppColors.secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 390, 0, 131066,
                    )
                }
                return Unit
            }
            14 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This branch is identical to case 17; both show the localized "Close" label,
                    // so a wording change meant for both must be made in both.
                    L.Y3_2.b(
                        Localizer.localize("Close", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            15 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This is localized text with a color and SemiBold. 196992 is case 7's 196998
                    // minus the 6 that literal text adds, matching the drop from 6 to 0 seen in
                    // case 8.
                    L.Y3_2.b(
                        Localizer.localize("Upgrade", composer), null, AppColors.primaryColor, 0L, FontWeight.SemiBold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034,
                    )
                }
                return Unit
            }
            16 -> {
                // Cases 16, 18, 19, 20, 21, 23, 24 and 27 cast the first argument to LazyItemScope
                // instead of RowScope. They must therefore be invoked with an item scope, even
                // though it is never read.
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Cases 16 and 20 make the same call. Case 24 differs in placing 4f in the
                    // second float instead of the fourth and in passing 13 instead of 7 as the
                    // last a_2.o argument.
                    Dimens.divider(
                        a_2.o(modifier, 0.0f, 0.0f, 0.0f, 4f, 7),
                        false,
                        composer,
                        6,
                        2,
                    )
                }
                return Unit
            }
            17 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        Localizer.localize("Close", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }
            18 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Cases 18 and 19 differ only in the localized string. Both add a modifier and
                    // a 12 sp size, giving the flag 3504 with the last value 131056.
                    L.Y3_2.b(
                        Localizer.localize("Crypto & gold", composer),
                        a_2.m(modifier, 0.0f, 6f, 1),
                        AppColors.primaryColor,
                        Dimens.sp(12),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056,
                    )
                }
                return Unit
            }
            19 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        Localizer.localize("World currencies", composer),
                        a_2.m(modifier, 0.0f, 6f, 1),
                        AppColors.primaryColor,
                        Dimens.sp(12),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056,
                    )
                }
                return Unit
            }
            20 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    Dimens.divider(
                        a_2.o(modifier, 0.0f, 0.0f, 0.0f, 4f, 7),
                        false,
                        composer,
                        6,
                        2,
                    )
                }
                return Unit
            }
            21 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Unlike the other divider cases, this one passes null instead of a modifier,
                    // 0 instead of 6, and 3 instead of 2 as the last argument.
                    Dimens.divider(
                        null,
                        false,
                        composer,
                        0,
                        3,
                    )
                }
                return Unit
            }
            22 -> {
                val cryptoHours: CryptoHours = first as CryptoHours
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                // Unlike every other branch, there is no skip test here. Each call decides afresh
                // between the message and the chart from whether cryptoHours.hours is empty.
                if (cryptoHours.hours.isEmpty()) {
                    // The two V calls in this branch are balanced by the two q(false) calls below,
                    // and the chart branch pairs one V with one q(false). Keep these counts
                    // matched when adding or removing steps.
                    composer.V(2140369400)
                    composer.V(2140369752)
                    val msg: String = cryptoHours.note
                    // A note counts only if it has a non-whitespace character. An empty note or
                    // one made only of spaces falls back to the localized loading message.
                    val text: String = if (!msg.isBlank()) msg else Localizer.localize("Data is loading — try again in a minute.", composer)
                    composer.q(false)
                    // 384 is the color-only 390 minus the 6 for literal text, because the text
                    // here is a variable.
                    L.Y3_2.b(
                        text, null, AppColors.secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 131066,
                    )
                    composer.q(false)
                } else {
                    composer.V(2140373040)
                    // Here changed and 14 keeps bits 0x2, 0x4 and 0x8 of the incoming flags and
                    // passes them on. For example, changed = 31 gives 14 and changed = 16 gives 0.
                    cryptoHoursChart(
                        cryptoHours,
                        null,
                        composer,
                        (changed and 14),
                    )
                    composer.q(false)
                }
                return Unit
            }
            23 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This is the only branch that emits LoadingIndicator. Its arguments are
                    // positional, so their order must be kept.
                    LoadingIndicator(
                        0,
                        1,
                        composer,
                        null,
                    )
                }
                return Unit
            }
            24 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This call is the same as cases 16 and 20 except for which float is 4f and
                    // the mask, 13 instead of 7.
                    Dimens.divider(
                        a_2.o(modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                        false,
                        composer,
                        6,
                        2,
                    )
                }
                return Unit
            }
            25 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The icon is built on first use and cached.
                    var icon: o0.e? = z3.a_2.c
                    // The icon is stored in the shared field z3.a_2.c, so after the first build
                    // every later call reuses it in any instance. An edit to the path below takes
                    // effect only while that field is still null.
                    if (icon == null) {
                        val builder = o0.d_2("Filled.AutoAwesome", false)
                        val fillType = o0.y_2.a
                        val fill = app.colorspace.U_2(i0.v_2.b)
                        val path = I5.u_2(3)
                        // All coordinates lie between 1 and 23. The first and third groups start
                        // and end at the same point, (19, 9) and (19, 15), and sit at mirror-image
                        // heights above and below y = 12. The second group spans from x 1 to 17
                        // and y 4 to 20.
                        path.o(19.0f, 9.0f)
                        path.n(1.25f, -2.75f)
                        path.m(23.0f, 5.0f)
                        path.n(-2.75f, -1.25f)
                        path.m(19.0f, 1.0f)
                        path.n(-1.25f, 2.75f)
                        path.m(15.0f, 5.0f)
                        path.n(2.75f, 1.25f)
                        path.m(19.0f, 9.0f)
                        path.g()
                        path.o(11.5f, 9.5f)
                        path.m(9.0f, 4.0f)
                        path.m(6.5f, 9.5f)
                        path.m(1.0f, 12.0f)
                        path.n(5.5f, 2.5f)
                        path.m(9.0f, 20.0f)
                        path.n(2.5f, -5.5f)
                        path.m(17.0f, 12.0f)
                        path.n(-5.5f, -2.5f)
                        path.g()
                        path.o(19.0f, 15.0f)
                        path.n(-1.25f, 2.75f)
                        path.m(15.0f, 19.0f)
                        path.n(2.75f, 1.25f)
                        path.m(19.0f, 23.0f)
                        path.n(1.25f, -2.75f)
                        path.m(23.0f, 19.0f)
                        path.n(-2.75f, -1.25f)
                        path.m(19.0f, 15.0f)
                        path.g()
                        o0.d_2.a(builder, path.a, fill)
                        icon = builder.b()
                        z3.a_2.c = icon
                    }
                    // The pair 432 and 8 is the same one case 26 uses, since both pass null, a
                    // sized modifier and 0L in the same positions.
                    L.F1_2.b(
                        icon,
                        null,
                        c_2.l(modifier, 18f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    v.b_2.a(
                        composer,
                        c_2.p(modifier, 6f),
                    )
                    // The icon, the v.b_2.a call and the text are emitted in this order. Cases 25
                    // and 26 share this layout and differ only in the icon source and the label.
                    L.Y3_2.b(
                        "Read analysis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            26 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Unlike case 25, the icon comes from z3.a_2.q() on each call rather than from
                    // the path built above.
                    L.F1_2.b(
                        z3.a_2.q(),
                        null,
                        c_2.l(modifier, 18f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    v.b_2.a(
                        composer,
                        c_2.p(modifier, 6f),
                    )
                    L.Y3_2.b(
                        "Alert", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070,
                    )
                }
                return Unit
            }
            27 -> {
                val itemScope: androidx.compose.foundation.lazy.LazyItemScope = first as androidx.compose.foundation.lazy.LazyItemScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // This is literal text with a modifier, a color and a size, so 3510 is the
                    // 3504 of cases 18 and 19 plus the 6 that literal text adds. The last value,
                    // 131056, is shared with them.
                    L.Y3_2.b(
                        "Technical indicators only — not financial advice. Markets are volatile; never risk money you can't afford to lose.",
                        a_2.m(modifier, 16f, 0.0f, 2),
                        AppColors.secondaryColor,
                        Dimens.sp(11),
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056,
                    )
                }
                return Unit
            }
            28 -> {
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The numbers are the plain-literal pair 6 and 131070, since only the text is
                    // set.
                    L.Y3_2.b(
                        "Watch a short ad for a bonus", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
            else -> {
                // This branch is reached for caseIndex 29 and for any other value outside 0
                // through 28, negatives included. An out-of-range index therefore shows this label
                // instead of failing.
                val rowScope: RowScope = first as RowScope
                val composer: P.q_2 = second as P.q_2
                val changed: Int = third as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    L.Y3_2.b(
                        "Open full chart & analysis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070,
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        /** The portfolio header's action: its help button (invoked with the composer and the changed flags). */
        @JvmField
        val portfolioTitleAction: Any = { composer: Any?, _: Any? -> (composer as P.q_2).compose { app.promo.UiComponents.renderInfoKey("portfolio") } }

        /** The converter's amount field label. */
        @JvmField
        val amountLabel: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text(Localizer.localize("Amount")) }

        /** The converter's swap button: the two currencies change places. */
        @JvmField
        val swapIcon: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("⇅", color = AppColors.accent) }
    }
}
