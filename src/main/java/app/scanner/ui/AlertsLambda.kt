/*
 * Packs two behaviors behind one Function1 so a single object can be handed on: kind 0 handles a
 * Boolean toggle for activity alerts, kind 1 fills a LazyListScope with alert rows. The secondary
 * constructor used decides the kind and which fields are null, and invoke force-unwraps only the
 * fields its kind sets. For the toggle, stateHolder is set to true before the coroutine starts and
 * is also passed into setActivityAlerts with the chosen value.
 */
package app.scanner.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.syririx.scanner.data.model.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.alert.AlertContext

class AlertsLambda private constructor(
    // 0: activity-alerts toggle handler, 1: alerts list content
    private val kind: Int,
    private val items: List<Any?>?,
    private val showPaywall: Boolean,
    private val payload: ScanResult?,
    private val navigator: NavController,
    private val stateHolder: MutableState<Boolean>,
    private val host: MutableState<Boolean>?,
    private val scope: CoroutineScope?,
    private val alertContext: AlertContext?,
    private val context: Context?
) : Function1<Any, Unit> {

    /**
     * Builds kind 1. scope, alertContext and context stay null, so this instance must never be
     * invoked with a Boolean.
     */
    constructor(
        items: List<Any?>,
        showPaywall: Boolean,
        payload: ScanResult,
        navigator: NavController,
        stateHolder: MutableState<Boolean>,
        host: MutableState<Boolean>
    ) : this(1, items, showPaywall, payload, navigator, stateHolder, host, null, null, null)

    /**
     * Builds kind 0; items, payload and host stay null, so this instance must only be invoked with
     * a Boolean.
     */
    constructor(
        showPaywall: Boolean,
        navigator: NavController,
        scope: CoroutineScope,
        stateHolder: MutableState<Boolean>,
        alertContext: AlertContext,
        context: Context
    ) : this(0, null, showPaywall, null, navigator, stateHolder, null, scope, alertContext, context)

    /**
     * arg must be a Boolean for kind 0 and a LazyListScope otherwise, or the cast throws
     * ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val enabled = arg as Boolean
                // When showPaywall is false the toggle value is dropped and navigation goes to the
                // paywall route, with the source URI-encoded as a query parameter.
                if (!showPaywall) {
                    navigator.navigate("paywall?source=" + Uri.encode("elite_activity_alerts"))
                } else {
                    stateHolder.value = true
                    // These are unwrapped before launch, so a missing value throws here on the
                    // caller's thread rather than inside the coroutine.
                    val container = alertContext!!
                    val appContext = context!!
                    scope!!.launch {
                        setActivityAlerts(container, enabled, appContext, stateHolder)
                    }
                }
            }

            else -> {
                val listScope = arg as LazyListScope
                val result = payload!!
                val lockedHost = host!!
                // Rows are keyed by alertKey, so the lazy list keeps each row's state with its
                // alert when items move.
                listScope.items(items!!, key = { alertKey(it) }) { item ->
                    AlertListItem(item, navigator, stateHolder, showPaywall)
                }
                // The locked-results notice is one extra item after all rows, added only when
                // showPaywall is false and the payload reports at least one locked result.
                if (!showPaywall && result.locked > 0) {
                    listScope.item {
                        LockedResultsNotice(result, lockedHost)
                    }
                }
            }
        }
    }
}
