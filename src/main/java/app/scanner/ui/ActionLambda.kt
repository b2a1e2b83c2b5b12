/*
 * One function object serves three click handlers: kind picks the branch, and payload, target and
 * state are cast to whatever that branch needs, so a mismatched pairing fails with
 * ClassCastException only when invoked.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.ScanItem

class ActionLambda : Function0<Unit> {
    val target: Any?
    val state: MutableState<Any?>
    val payload: Any?
    val kind: Int

    constructor(payload: Any?, target: Any?, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.state = state
    }

    /**
     * Shorthand for kind 0; target must hold a Boolean flag.
     */
    constructor(payload: String, state: MutableState<Any?>, target: MutableState<Any?>) {
        this.kind = 0
        this.payload = payload
        this.state = state
        this.target = target
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val key = payload as String
                state.value = key
                (target as MutableState<Any?>).value = false
            }
            1 -> {
                val callback = payload as (String, String) -> Unit
                // Read at click time, so the latest value is used; it must be a non-null String.
                val capturedKey = state.value as String
                val symbol = target as Instrument
                callback(capturedKey, symbol.symbol)
            }
            else -> {
                val navController = payload as NavController
                val market = target as ScanItem
                val timeframeState = state
                // The symbol is URL-encoded so a slash stays inside one path segment: market
                // crypto, symbol BTC/USD and tf 1h give detail/crypto/BTC%2FUSD?tf=1h.
                val route = "detail/" + market.market + "/" + Uri.encode(market.symbol) + "?tf=" +
                        (timeframeState.value as String)
                navController.navigate(route)
            }
        }
    }
}
