/*
 * Click handler chosen by kind. Kinds 0 and 1 clear the shared state and open the paywall with a
 * source tag, and any other kind opens the scanner for the market held in state.
 */
package app.background

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class PaywallClick(private val navController: NavHostController, private val state: MutableState<String?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { state.value = null; navController.navigate("paywall?source=" + Uri.encode("expiry")) }
            1 -> { state.value = null; navController.navigate("paywall?source=" + Uri.encode("chat_limit")) }
            else -> {
                // The state must hold a market here, because !! throws on null.
                val market = state.value!!
                openRoute("scanner?market=" + market, navController)
            }
        }
    }
}
