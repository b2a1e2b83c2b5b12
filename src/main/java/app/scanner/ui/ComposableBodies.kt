/*
 * Holds many small UI bodies for list items, cards and button labels in one function object.
 * invoke receives three untyped arguments and casts them to a scope (or a BestList), a composer
 * and an Int of flags, then runs the body chosen by the index fixed at construction. Indices 0 to
 * 16 and 27 are written inline, 17 to 26 and 28 forward to private helpers, and every other index,
 * negative ones included, falls to the final Close label. Most bodies test the flag Int and C()
 * first and call P() instead of drawing when both allow it. The file-level suppression lets this
 * code call members that the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scanner.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import com.syririx.scanner.data.model.BestList
import com.google.android.gms.internal.ads.tq
import app.promo.UiComponents
import app.theme.AppColors
import app.task.StringConcat
import app.background.Localizer
import app.background.StringFormat
import app.widgets.Dimens
import app.widgets.ListContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement

// Composable lambda bodies; the index picks which one runs.
class ComposableBodies(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Body for index 17. It draws Dimens.separator with a modifier that a_2.o builds on b0.l_2.a,
     * passing 4f in the fifth position and 7 as the last argument. spacerItemTwo (index 20) and
     * spacerItemThree (index 28) repeat this code rather than calling it, so a change here does
     * not reach them.
     */
    private fun spacerItem(p1: Any?, p2: Any?, p3: Any?): Any {
        // Each cast throws ClassCastException when the argument has another type, before the
        // composer is used. The same applies to p2 and p3, and to every body below. scope is only
        // cast and never read afterwards.
        val scope: LazyItemScope = p1 as LazyItemScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        // Every body uses the same test. changed and 0x11 keeps only bits 1 and 16, and only the
        // result 16 lets C() decide to take the P() branch. For example, changed 16 may skip,
        // while 17 or 0 always draws.
        if ((changed and 0x11) != 16 || !composer.C()) {
            val bottom: Float = 4f
            Dimens.separator(androidx.compose.foundation.layout.a_2.o(b0.l_2.a, 0.0f, 0.0f, 0.0f, bottom, 7), false, composer, 6, 2)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 18. It passes four string literals, including the key "elite_activity", to
     * UiComponents.renderTitledCard with the ints 3462 and 0. These texts do not go through
     * Localizer.localize, unlike the titles of the inline cards in invoke.
     */
    private fun eliteActivityItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: LazyItemScope = p1 as LazyItemScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            UiComponents.renderTitledCard("\uD83D\uDC0B See what the whales are doing", "Elite shows the coin, size and direction of every big order and pump/dump warning — and sends them as notifications.", "elite_activity", "Upgrade to Elite", composer, 3462, 0)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 19. It has the same call shape as index 12: a title, a body text, two nulls,
     * then the composer and the ints 6 and 12. Only the two strings differ.
     */
    private fun quietMarketItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: LazyItemScope = p1 as LazyItemScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            UiComponents.renderMessageBlock("Quiet market", "No unusual activity in the last 48 hours for this filter. We check every 5 minutes.", null, null, composer, 6, 12)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 20. This is a line-for-line copy of spacerItem (index 17).
     */
    private fun spacerItemTwo(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: LazyItemScope = p1 as LazyItemScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            val bottom: Float = 4f
            Dimens.separator(androidx.compose.foundation.layout.a_2.o(b0.l_2.a, 0.0f, 0.0f, 0.0f, bottom, 7), false, composer, 6, 2)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 22. The dispatch sends 21 to deleteButton, so helper order does not follow
     * index order. "Cancel" goes to L.Y3_2.b as a literal, with every optional argument at zero or
     * null and the trailing ints 6, 0, 131070.
     */
    private fun cancelButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 21. Compared with cancelButton, it also fills the third argument with
     * AppColors.danger, and its trailing ints become 390 and 131066. deleteConfirmButton (index
     * 24) has the identical code.
     */
    private fun deleteButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b("Delete", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 23. It has the same shape as cancelButton, with a different literal label.
     */
    private fun recommendationsButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b("Get my recommendations", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 24. It draws exactly what deleteButton (index 21) draws. Keep the two in step
     * if both must look the same.
     */
    private fun deleteConfirmButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b("Delete", null, AppColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 25. The label comes from Localizer.localize("Close", composer) rather than a
     * literal, and the first trailing int is 0 here instead of 6. Index 16 and the else branch
     * draw other Close labels with AppColors.accent.
     */
    private fun closeButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b(Localizer.localize("Close", composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 26. The label is passed through Localizer.localize. It adds AppColors.accent
     * and the value from Dimens.sp(12) as the third and fourth arguments, and the trailing ints
     * become 3456 and 131058.
     */
    private fun backToNowButton(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: RowScope = p1 as RowScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            L.Y3_2.b(Localizer.localize("Back to now", composer), null, AppColors.accent, Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Body for index 28. This is a third copy of spacerItem.
     */
    private fun spacerItemThree(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope: LazyItemScope = p1 as LazyItemScope
        val composer: P.q_2 = p2 as P.q_2
        val changed: Int = p3 as Int
        if ((changed and 0x11) != 16 || !composer.C()) {
            val bottom: Float = 4f
            Dimens.separator(androidx.compose.foundation.layout.a_2.o(b0.l_2.a, 0.0f, 0.0f, 0.0f, bottom, 7), false, composer, 6, 2)
        } else {
            composer.P()
        }
        return Unit
    }

    /**
     * Dispatches on index alone and never inspects p1, p2 or p3 before a branch is chosen. The
     * caller must therefore pass the types that branch casts to. For example, an instance built
     * with index 13 expects (BestList, composer, Int), while one built with index 40 reaches else
     * and expects (RowScope, composer, Int). Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val which = this.index
        // Read only in the else path of the weight clamp in bodies 8, 9 and 10. There it becomes
        // the weight handed to LayoutWeightElement.
        val weight: Float = 1f
        // Base modifier shared by the inline branches. The private helpers read b0.l_2.a directly
        // instead.
        val modifier = b0.l_2.a
        // The value that every inline branch returns.
        val result = Unit
        when (which) {
            0 -> {
                // p1 must have the type each branch casts to: LazyItemScope for list items, ColumnScope
                // for cards, RowScope for button labels, BestList for 13. Any other type throws
                // ClassCastException before anything is drawn.
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Index 0 and index 1 differ only in the a_2.m arguments: (0f, 2f, 1) here, (16f,
                // 0f, 2) in index 1.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    Dimens.separator(androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 2f, 1), false, composer, 6, 2)
                } else {
                    composer.P()
                }
                return result
            }
            1 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The same a_2.m(modifier, 16f, 0f, 2) call is used by indices 2 and 3, so
                    // these three items line up on the same values.
                    Dimens.separator(androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), false, composer, 6, 2)
                } else {
                    composer.P()
                }
                return result
            }
            2 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The muted color is converted to a Long here so it can fill the third
                    // argument of L.Y3_2.b.
                    val mutedColor: Long = AppColors.muted.value.toLong()
                    val fontSize: Long = Dimens.sp(11)
                    // The disclaimer is a literal, not passed through Localizer.localize. Filling
                    // the modifier, color and size arguments moves the trailing ints to 3510 and
                    // 131056.
                    L.Y3_2.b("Data: Binance, Yahoo Finance, Forex Factory, Investing.com. Technical analysis only — not financial advice.", androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), mutedColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)
                } else {
                    composer.P()
                }
                return result
            }
            3 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The ints 6 and 0 come before the composer and the modifier in this call,
                    // which is the reverse of most calls in this file.
                    UiComponents.renderTopSection(6, 0, composer, androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2))
                } else {
                    composer.P()
                }
                return result
            }
            4 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Only ask whether the scope changed when the caller left that bit undecided
                if (((if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x13) != 18 || !composer.C()) {
                    val iconSize: Long = Dimens.sp(26)
                    // The one value from i0.v_2.c feeds the icon, the title and, through
                    // i0.v_2.c(0.85f, textColor), the subtitle. Changing it here changes all
                    // three.
                    val textColor: Long = i0.v_2.c
                    L.Y3_2.b("\u20bf", null, textColor, iconSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                    // This is the only place scope is read. It sits between the icon and the
                    // title.
                    v.b_2.a(composer, v.b(scope))
                    val title: String = Localizer.localize("Crypto Trading Discussion", composer)
                    val fontWeight: FontWeight = FontWeight.SemiBold
                    // The localized title gets Dimens.sp(16) and SemiBold. Adding the fontWeight
                    // argument changes the trailing ints to 200064 and 131026.
                    L.Y3_2.b(title, null, textColor, Dimens.sp(16), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    // The emoji and the arrow are part of the string passed to Localizer.localize,
                    // so the whole line is looked up as one text.
                    L.Y3_2.b(Localizer.localize("\uD83D\uDD25 Traders are talking — join →", composer), null, i0.v_2.c(0.85f, textColor), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                } else {
                    composer.P()
                }
                return result
            }
            5 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Same as index 4 except for the icon and the title. Both cards share the subtitle
                // text.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x13) != 18 || !composer.C()) {
                    val iconSize: Long = Dimens.sp(26)
                    val textColor: Long = i0.v_2.c
                    L.Y3_2.b("\uD83D\uDCB1", null, textColor, iconSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058)
                    v.b_2.a(composer, v.b(scope))
                    val title: String = Localizer.localize("Forex & Gold Trading Discussion", composer)
                    val fontWeight: FontWeight = FontWeight.SemiBold
                    L.Y3_2.b(title, null, textColor, Dimens.sp(16), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    L.Y3_2.b(Localizer.localize("\uD83D\uDD25 Traders are talking — join →", composer), null, i0.v_2.c(0.85f, textColor), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                } else {
                    composer.P()
                }
                return result
            }
            6 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Unlike indices 4 and 5, this card has no icon. The title is drawn before the
                // v.b_2.a call and the subtitle after it.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x13) != 18 || !composer.C()) {
                    val title: String = Localizer.localize("\uD83D\uDC0B Whale radar", composer)
                    val darkText: Long = app.colorspace.M_2.d(4279898624)
                    val fontWeight: FontWeight = FontWeight.SemiBold
                    L.Y3_2.b(title, null, darkText, Dimens.sp(16), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    v.b_2.a(composer, v.b(scope))
                    // The subtitle calls M_2.d(4279898624) again instead of reusing darkText, so
                    // the two colors stay equal only while both calls keep the same argument.
                    L.Y3_2.b(Localizer.localize("Big orders · pump & dump warnings", composer), null, i0.v_2.c(0.8f, app.colorspace.M_2.d(4279898624)), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                } else {
                    composer.P()
                }
                return result
            }
            7 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Same layout as index 6, with different title and subtitle texts.
                if (((if ((changed and 6) == 0) changed or (if (composer.g(scope)) 4 else 2) else changed) and 0x13) != 18 || !composer.C()) {
                    val title: String = Localizer.localize("\uD83C\uDFC6 Best coins today", composer)
                    val darkText: Long = app.colorspace.M_2.d(4279898624)
                    val fontWeight: FontWeight = FontWeight.SemiBold
                    L.Y3_2.b(title, null, darkText, Dimens.sp(16), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    v.b_2.a(composer, v.b(scope))
                    L.Y3_2.b(Localizer.localize("Top scalping & intraday picks", composer), null, i0.v_2.c(0.8f, app.colorspace.M_2.d(4279898624)), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                } else {
                    composer.P()
                }
                return result
            }
            8 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = b0.b_2.k
                    // Builds a row node by hand. The measure policy, P_3 and n() are read before
                    // Z(). Then, depending on O, either m(nodeFactory) or i0() runs. V then writes
                    // the policy, the locals map and the modifier to z0.j_2.f, e and d, in that
                    // order.
                    val rowPolicy: MeasurePolicy = v.c0_2.b(v.i_2.a, verticalAlignment, composer, 48)
                    // Read before Z() so that the later comparison with L() uses the value from
                    // before the node was opened.
                    val rowKeyHash: Int = composer.P_3
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, modifier)
                    val nodeFactory: z0.i_2 = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, rowPolicy)
                    P.d_2.V(composer, z0.j_2.e, rowLocals)
                    val setKeyHash: z0.h_2 = z0.j_2.g
                    // tq.s runs only when O is true or L() returns an Int other than rowKeyHash.
                    // Otherwise the stored value is left as it is.
                    if (composer.O || composer.L() != rowKeyHash) {
                        tq.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, rowModifier)
                    // The icon is the row's first child. Its size comes from Dimens.sp(34) and no
                    // color is given (0L).
                    L.Y3_2.b("\uD83E\uDD47", null, 0L, Dimens.sp(34), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 12f))
                    if (!(1.0f > 0)) {
                        val message: String = StringFormat.format("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val clampedWeight: Float = if (1.0f > 3.4028235E38f) Float.MAX_VALUE else weight
                    // In the layout library, LayoutWeightElement(1f, true) behaves like a
                    // weight(1f) modifier with fill on. The column therefore takes the row width
                    // left after the icon and the 12f item from c_2.p.
                    val element: LayoutWeightElement = LayoutWeightElement(clampedWeight, true)
                    val columnPolicy: MeasurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    // Read again after the row's Z(), so it may differ from rowKeyHash. Each check
                    // below uses its own value.
                    val columnKeyHash: Int = composer.P_3
                    val columnLocals: CompositionLocalMap = composer.n()
                    // nodeFactory and setKeyHash from the row are reused for this inner column
                    // rather than read again.
                    val columnModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, element)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, columnLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        tq.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)
                    val title: String = Localizer.localize("Gold Deep Analysis & Market Effect", composer)
                    val darkText: Long = app.colorspace.M_2.d(4279898624)
                    val boldWeight: FontWeight = FontWeight.Bold
                    L.Y3_2.b(title, null, darkText, Dimens.sp(16), boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    // The two halves are localized separately and then joined with " · " by
                    // StringConcat.concat. Each half is therefore looked up on its own, and the
                    // separator is never localized.
                    L.Y3_2.b(StringConcat.concat(Localizer.localize("\uD83D\uDC51 Elite · 7-day free trial", composer), " · ", Localizer.localize("Dollar, yields, stocks & news → bullish or bearish verdict", composer)), null, i0.v_2.c(0.8f, app.colorspace.M_2.d(4279898624)), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                    // This closes the inner column. The arrow below is emitted between the two
                    // q(true) calls. The two Z() calls are matched by two q(true) calls, so adding
                    // or removing one without the other leaves them unbalanced.
                    composer.q(true)
                    L.Y3_2.b("→", null, app.colorspace.M_2.d(4279898624), Dimens.sp(22), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    composer.q(true)
                } else {
                    composer.P()
                }
                return result
            }
            9 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Same row, column and arrow structure as index 8. The icon here gets textColor
                // and SemiBold, and that same fontWeight is reused for the arrow.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = b0.b_2.k
                    val rowPolicy: MeasurePolicy = v.c0_2.b(v.i_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash: Int = composer.P_3
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, modifier)
                    val nodeFactory: z0.i_2 = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, rowPolicy)
                    P.d_2.V(composer, z0.j_2.e, rowLocals)
                    val setKeyHash: z0.h_2 = z0.j_2.g
                    if (composer.O || composer.L() != rowKeyHash) {
                        tq.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, rowModifier)
                    val iconSize: Long = Dimens.sp(34)
                    val textColor: Long = i0.v_2.c
                    val fontWeight: FontWeight = FontWeight.SemiBold
                    L.Y3_2.b("\u20bf", null, textColor, iconSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 12f))
                    if (!(1.0f > 0)) {
                        val message: String = StringFormat.format("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val clampedWeight: Float = if (1.0f > 3.4028235E38f) Float.MAX_VALUE else weight
                    val element: LayoutWeightElement = LayoutWeightElement(clampedWeight, true)
                    val columnPolicy: MeasurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val columnKeyHash: Int = composer.P_3
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, element)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, columnLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        tq.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)
                    val title: String = Localizer.localize("BTC Deep Analysis & Market Effect", composer)
                    val boldWeight: FontWeight = FontWeight.Bold
                    L.Y3_2.b(title, null, textColor, Dimens.sp(16), boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    // The subtitle uses opacity 0.85f of textColor, where index 8 uses 0.8f of the
                    // M_2.d value.
                    L.Y3_2.b(StringConcat.concat(Localizer.localize("\uD83D\uDC51 Elite · 7-day free trial", composer), " · ", Localizer.localize("Stocks, dollar, futures, whales & news → bullish or bearish verdict", composer)), null, i0.v_2.c(0.85f, textColor), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                    composer.q(true)
                    L.Y3_2.b("→", null, textColor, Dimens.sp(22), fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    composer.q(true)
                } else {
                    composer.P()
                }
                return result
            }
            10 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                // Same structure as indices 8 and 9. The icon has no color, and textColor is read
                // only after the column is opened, for the title, subtitle and arrow.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    val verticalAlignment: androidx.compose.ui.Alignment.Vertical = b0.b_2.k
                    val rowPolicy: MeasurePolicy = v.c0_2.b(v.i_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash: Int = composer.P_3
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, modifier)
                    val nodeFactory: z0.i_2 = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, rowPolicy)
                    P.d_2.V(composer, z0.j_2.e, rowLocals)
                    val setKeyHash: z0.h_2 = z0.j_2.g
                    if (composer.O || composer.L() != rowKeyHash) {
                        tq.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, rowModifier)
                    L.Y3_2.b("\uD83C\uDFA1", null, 0L, Dimens.sp(32), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062)
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 12f))
                    if (!(1.0f > 0)) {
                        val message: String = StringFormat.format("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val clampedWeight: Float = if (1.0f > 3.4028235E38f) Float.MAX_VALUE else weight
                    val element: LayoutWeightElement = LayoutWeightElement(clampedWeight, true)
                    val columnPolicy: MeasurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
                    val columnKeyHash: Int = composer.P_3
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, element)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, columnPolicy)
                    P.d_2.V(composer, z0.j_2.e, columnLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        tq.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, columnModifier)
                    val title: String = Localizer.localize("Spin Play & earn Premium free", composer)
                    val textColor: Long = i0.v_2.c
                    val boldWeight: FontWeight = FontWeight.Bold
                    L.Y3_2.b(title, null, textColor, Dimens.sp(16), boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                    L.Y3_2.b(Localizer.localize("Spin daily, invite friends — collect coins for Premium & Elite", composer), null, i0.v_2.c(0.85f, textColor), Dimens.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                    composer.q(true)
                    L.Y3_2.b("→", null, textColor, Dimens.sp(22), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026)
                    composer.q(true)
                } else {
                    composer.P()
                }
                return result
            }
            11 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The item only forwards to ScannerScreens.renderSection with 0 and the
                    // composer.
                    ScannerScreens.renderSection(0, composer)
                } else {
                    composer.P()
                }
                return result
            }
            12 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // Same call shape as quietMarketItem (index 19), with a different title and
                    // body text.
                    UiComponents.renderMessageBlock("Scanning…", "No clean setups right now — the market may be ranging. We refresh every 10 minutes.", null, null, composer, 6, 12)
                } else {
                    composer.P()
                }
                return result
            }
            13 -> {
                val list: BestList = p1 as BestList
                val composer: P.q_2 = p2 as P.q_2
                // The result of this cast is discarded, but a non-Int p3 still throws. This branch
                // has no C()/P() test, so its calls run on every invoke.
                p3 as Int
                val padding: Float = 16f
                // Applies the same 16f padding to all four sides.
                val contentPadding: PaddingValues = v.Y_2(padding, padding, padding, padding)
                val arrangement: Arrangement.Horizontal = v.i_2.a
                // Passed as the fifth argument of P3.C_2.b, between the padding and the content.
                val spacing: Arrangement.HorizontalOrVertical = v.f_2(10f)
                val listChanged: Boolean = composer.i(list)
                // Reuse the remembered list content unless the list changed
                var content: Any? = composer.L()
                // Example: on the first run L() returns P.m_2.a, so a ListContent is built and
                // handed to f0. On a later run with i(list) false, L() returns that stored
                // ListContent and no object is built. With a new list, i(list) is true and a fresh
                // ListContent replaces it.
                if (listChanged || content === P.m_2.a) {
                    content = ListContent(6, list)
                    composer.f0(content)
                }
                // content is cast to (Any?) -> Any?, so whatever L() returned for this slot must be a
                // ListContent or the sentinel path above must replace it.
                P3.C_2.b(null, null, contentPadding, false, spacing, null, null, false, content as ((Any?) -> Any?)?, composer, 24960, 235)
                return result
            }
            14 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The crown is added after Localizer.localize, so the looked-up text does not
                    // contain it.
                    val title: String = "\uD83D\uDC51 ".plus(Localizer.localize("Best Trades is an Elite section", composer))
                    val darkText: Long = app.colorspace.M_2.d(4279898624)
                    val boldWeight: FontWeight = FontWeight.Bold
                    // Dimens.sp(24) fills the tenth argument alongside the 19 size. The extra
                    // filled slot moves the ints to 200064, 6 and 130002.
                    L.Y3_2.b(title, null, darkText, Dimens.sp(19), boldWeight, null, 0L, null, null, Dimens.sp(24), 0, false, 0, 0, null, composer, 200064, 6, 130002)
                    // The text drawn is the String returned by StringFormat.localizeAfterSpacer.
                    // It receives modifier, 6, the composer, the literal and the composer again.
                    L.Y3_2.b(StringFormat.localizeAfterSpacer(modifier, 6, composer, "Every 10 minutes Alice ranks every market and shows the most accurate setups — checked by the strategy AND the scanner — with entry, stop loss and two targets.", composer), null, i0.v_2.c(0.85f, app.colorspace.M_2.d(4279898624)), Dimens.sp(13), null, null, 0L, null, null, Dimens.sp(18), 0, false, 0, 0, null, composer, 3456, 6, 130034)
                    // gap is used three times: for the v.b_2.a item via c_2.d, inside B.e.a(gap),
                    // and in a_2.m(…, 0f, gap, 1). Changing it changes all three.
                    val gap: Float = 12f
                    v.b_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, gap))
                    // Built from the inside out. c_2.b(modifier, 1f) comes first, then R5.d_2.M
                    // with B.e.a(gap), then foundation a_2.b with M_2.d(4279898624) and M_2.a_4,
                    // and finally a_2.m with gap.
                    val buttonModifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(R5.d_2.M(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), B.e.a(gap)), app.colorspace.M_2.d(4279898624), app.colorspace.M_2.a_4), 0.0f, gap, 1)
                    // The same node sequence as the rows in indices 8 to 10, for a single node.
                    // Its one Z() is matched by the single q(true) after the label.
                    val boxPolicy: androidx.compose.ui.layout.MeasurePolicy = v.n_2.e(b0.b_2.e, false)
                    val boxKeyHash: Int = composer.P_3
                    val boxLocals: CompositionLocalMap = composer.n()
                    val boxModifier: androidx.compose.ui.Modifier = b0.a_2.c(composer, buttonModifier)
                    val nodeFactory: z0.i_2 = z0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    P.d_2.V(composer, z0.j_2.f, boxPolicy)
                    P.d_2.V(composer, z0.j_2.e, boxLocals)
                    val setKeyHash: z0.h_2 = z0.j_2.g
                    if (composer.O || composer.L() != boxKeyHash) {
                        tq.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    P.d_2.V(composer, z0.j_2.d, boxModifier)
                    // "  →" is appended after localization, so the arrow is never part of the
                    // looked-up text.
                    L.Y3_2.b(Localizer.localize("Unlock Best Trades with Elite", composer).plus("  →"), null, AppColors.accent, 0L, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                    composer.q(true)
                } else {
                    composer.P()
                }
                return result
            }
            15 -> {
                val scope: ColumnScope = p1 as ColumnScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // Builds eight lines, each an emoji prefix plus a separately localized text.
                    // The array passes through W1.s_2.K, and the result is cast to List<String>.
                    val strings: List<String> = W1.s_2.K(arrayOf("\u20bf ".plus(Localizer.localize("Best crypto coins", composer)), "\uD83D\uDCB1 ".plus(Localizer.localize("Best forex pairs", composer)), "\uD83D\uDCC8 ".plus(Localizer.localize("Best US stocks", composer)), "\uD83C\uDFDB\uFE0F ".plus(Localizer.localize("Best indices", composer)), "\uD83E\uDD47 ".plus(Localizer.localize("Gold & commodities", composer)), "\u26A1 ".plus(Localizer.localize("Scalping (15M/1H) and intraday (1H/4H) setups", composer)), "\uD83C\uDFAF ".plus(Localizer.localize("Entry, stop loss and 2 targets for every trade", composer)), "\u2705 ".plus(Localizer.localize("BUY only when the scanner is Bullish, SELL only when it is Bearish", composer)))) as List<String>
                    for (item in strings) {
                        // The lines are drawn in array order, each with a_2.m(modifier, 0f, 3f, 1)
                        // and the size from Dimens.sp(14).
                        L.Y3_2.b(item, androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 3f, 1), 0L, Dimens.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131060)
                    }
                } else {
                    composer.P()
                }
                return result
            }
            16 -> {
                val scope: RowScope = p1 as RowScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The label is localized and tinted with AppColors.accent. The else branch
                    // draws the same word as a plain literal with trailing int 390 instead of 384.
                    L.Y3_2.b(Localizer.localize("Close", composer), null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                } else {
                    composer.P()
                }
                return result
            }
            17 -> {
                return this.spacerItem(p1, p2, p3)
            }
            18 -> {
                return this.eliteActivityItem(p1, p2, p3)
            }
            19 -> {
                return this.quietMarketItem(p1, p2, p3)
            }
            20 -> {
                return this.spacerItemTwo(p1, p2, p3)
            }
            21 -> {
                return this.deleteButton(p1, p2, p3)
            }
            22 -> {
                return this.cancelButton(p1, p2, p3)
            }
            23 -> {
                return this.recommendationsButton(p1, p2, p3)
            }
            24 -> {
                return this.deleteConfirmButton(p1, p2, p3)
            }
            25 -> {
                return this.closeButton(p1, p2, p3)
            }
            26 -> {
                return this.backToNowButton(p1, p2, p3)
            }
            27 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // Unlike the other separators, no modifier is passed (null), and the trailing
                    // ints are 0 and 3 instead of 6 and 2.
                    Dimens.separator(null, false, composer, 0, 3)
                } else {
                    composer.P()
                }
                return result
            }
            28 -> {
                return this.spacerItemThree(p1, p2, p3)
            }
            else -> {
                // Reached by any index outside 0 to 28, including negative ones. It needs a
                // RowScope as p1, or the cast throws.
                val scope: RowScope = p1 as RowScope
                val composer: P.q_2 = p2 as P.q_2
                val changed: Int = p3 as Int
                if ((changed and 0x11) != 16 || !composer.C()) {
                    L.Y3_2.b("Close", null, AppColors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                } else {
                    composer.P()
                }
                return result
            }
        }
    }
}
