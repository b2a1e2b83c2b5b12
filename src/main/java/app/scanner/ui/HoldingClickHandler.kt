/*
 * Runs one of two click actions, fixed by which constructor made the instance. The AlertType path
 * applies an alert choice, and the Context path opens the add-holding flow after a plan-limit
 * check. Each path either routes to "paywall?source=" with a Uri.encode-d tag or writes the shared
 * MutableState fields.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import android.net.Uri
import com.syririx.scanner.data.model.AlertType
import app.background.RouteNavigation
import app.promo.UiComponents
import androidx.navigation.NavController

class HoldingClickHandler : () -> Any? {
    /**
     * Set to 1 by the Context constructor and 0 by the AlertType one; invoke casts payload to
     * match.
     */
    @JvmField val kind: Int
    @JvmField val isPremium: Boolean
    @JvmField val payload: Any?
    @JvmField val navController: NavController
    @JvmField val holdings: MutableState<Any?>
    @JvmField val valueState: MutableState<Any?>

    constructor(holdings: MutableState<Any?>, valueState: MutableState<Any?>, context: Context, navController: NavController, isPremium: Boolean) {
        kind = 1
        this.isPremium = isPremium
        payload = context
        this.navController = navController
        this.holdings = holdings
        this.valueState = valueState
    }

    constructor(isPremium: Boolean, navController: NavController, alertType: AlertType, holdings: MutableState<Any?>, valueState: MutableState<Any?>) {
        kind = 0
        this.isPremium = isPremium
        this.navController = navController
        payload = alertType
        this.holdings = holdings
        this.valueState = valueState
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val slot = payload as AlertType
                // When isPremium is true, no state changes; the route tag is "alert_type_" plus
                // slot.id.
                if (isPremium) {
                    RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("alert_type_" + slot.id), navController, null, 6)
                } else {
                    holdings.value = slot.id
                    val default = slot.default
                    // Whole numbers are shown without a decimal part
                    val text = if (default != null) {
                        // A default of 5.0 gives "5", 2.5 gives "2.5", and null gives an empty
                        // string.
                        val doubleValue = default.toDouble()
                        if (doubleValue % 1.0 == 0.0) doubleValue.toInt().toString() else doubleValue.toString()
                    } else {
                        ""
                    }
                    valueState.value = text
                }
            }
            else -> {
                val context = payload as Context
                // holdings must hold a List, or the cast throws. Without premium, 5 or more
                // entries bring a toast and the "portfolio_limit" route; 4 entries set valueState
                // to true.
                if (!isPremium && (holdings.value as List<*>).size >= 5) {
                    UiComponents.showToast(context, "Free plan: 5 holdings")
                    RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("portfolio_limit"), navController, null, 6)
                } else {
                    valueState.value = true
                }
            }
        }
        return Unit
    }
}
