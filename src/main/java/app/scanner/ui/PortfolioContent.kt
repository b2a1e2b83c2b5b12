/*
 * Draws the portfolio screen inside the padding passed as receiver: a titled card whose action
 * navigates with navController, then either an empty-state message or a lazy list of holdings. The
 * empty check reads holdingsState, while the list is built from the holdings field and the three
 * totals passed in. A new HoldingsLazyList is made when composer.c or composer.i reports any total
 * or holdings, or when composer.L() yields P.m_2.a; otherwise the earlier one is passed on.
 */
package app.scanner.ui

import com.google.android.gms.internal.ads.tq
import androidx.compose.runtime.MutableState
import app.promo.UiComponents
import androidx.navigation.NavController
import androidx.compose.foundation.layout.PaddingValues

class PortfolioContent(
    @JvmField val navController: NavController,
    @JvmField val totalCost: Double,
    @JvmField val currentValue: Double,
    @JvmField val profit: Double,
    @JvmField val holdings: ArrayList<Any?>,
    @JvmField val holdingsState: MutableState<Any?>,
    @JvmField val currencyState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?): Any? {
        val padding = receiver as PaddingValues
        val composer = composerArg as P.q_2
        val changed = flags as Int
        // When flags has neither bit 2 nor bit 4 set, one of them is added based on
        // composer.g(padding), so flags 16 becomes 18 or 20. The next test needs bits 2 and 16 set
        // and bit 1 clear, so 18 can reach composer.C() but 20 cannot.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            // Column node filling the screen inside the scaffold padding
            val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.b, padding)
            val measurePolicy = v.q_2.a(v.i_2.c, b0.b_2.m, composer, 0)
            val keyHash = composer.P_3
            val locals = composer.n()
            val materialized = b0.a_2.c(composer, modifier)
            val nodeFactory = z0.j_2.b
            // The block opened by composer.Z() is closed by composer.q(true) at the end of this
            // branch, after both the card and the list.
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            P.d_2.V(composer, z0.j_2.f, measurePolicy)
            P.d_2.V(composer, z0.j_2.e, locals)
            val setKeyHash = z0.j_2.g
            if (composer.O || composer.L() != keyHash) {
                tq.s(keyHash, composer, keyHash, setKeyHash)
            }
            P.d_2.V(composer, z0.j_2.d, materialized)
            val navController = navController
            val navChanged = composer.i(navController)
            var onAction = composer.L()
            val empty = P.m_2.a
            if (navChanged || onAction == empty) {
                onAction = NavigationAction(navController, 26)
                composer.f0(onAction)
            }
            UiComponents.renderTitledCard(
                "Portfolio", onAction as () -> Unit, "Live value \u00b7 stored on this phone",
                ScreenSlots.portfolioTitleAction, composer, 3462, 0
            )
            // holdingsState.value must be a List; an empty one shows the message even if the
            // holdings field has entries.
            if ((holdingsState.value as List<*>).isEmpty()) {
                composer.V(-831206687)
                UiComponents.renderEmptyHoldings(
                    "No holdings yet",
                    "Add the coins you hold (quantity and average buy price) to track value and profit live.", null,
                    null, composer, 54, 12
                )
                composer.q(false)
            } else {
                composer.V(-830976605)
                val horizontal = 16f
                val contentPadding = v.Y_2(horizontal, 8f, horizontal, 90f)
                val spacing = v.f_2(4f)
                val totalCost = totalCost
                val currentValue = currentValue
                val profit = profit
                val holdings = holdings
                // Boolean or does not short-circuit, so all four checks run every time;
                // currencyState is not among them.
                val inputsChanged = composer.c(totalCost) or composer.c(currentValue) or composer.c(profit) or
                    composer.i(holdings)
                var listContent = composer.L()
                if (inputsChanged || listContent == empty) {
                    val list = HoldingsLazyList(holdings, totalCost, currentValue, profit, currencyState)
                    composer.f0(list)
                    listContent = list
                }
                P3.C_2.b(
                    null, null, contentPadding, false, spacing, null, null, false, listContent as (Any?) -> Any?,
                    composer, 24960, 235
                )
                composer.q(false)
            }
            composer.q(true)
        }
        return Unit
    }
}
