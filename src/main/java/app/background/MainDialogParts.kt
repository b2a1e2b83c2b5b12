package app.background

import L.w2_2
import P.q_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import lambdas.ComposableLambda

// The main scaffold's dialog buttons and slots (PaywallScreenLambda kind 0); the labels are ComposableSingletons' buttons.

/** Closes a dialog: its state goes back to null (kind 0: the chat invite, 1: the plan expiry). */
class ClearStateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/** The chat invite's "Join now": closes the invite and opens the room of the [market]. */
class MarketConfirmButton(
    private val kind: Int,
    private val nav: NavController,
    private val market: String,
    private val state: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = w2_2.b(
        { state.value = null; openRoute("chat/$market", nav) }, null, false, null, null, null, null, null,
        ComposableSingletons.composable46, composer as q_2, 0, 510
    )
}

/** "Maybe later" (kind 0, the chat invite) or "Later" (kind 1, the plan expiry): closes the dialog. */
class DismissButton(private val state: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = w2_2.j(
        ClearStateAction(state, kind), null, false, null, null, null,
        if (kind == 0) ComposableSingletons.composable47 else ComposableSingletons.composable51, composer as q_2, 0, 510
    )
}

/** The plan expiry's "Upgrade now": the paywall with source "expiry" (PaywallClick kind 0). */
class PlanRenewButton(private val nav: NavController, private val state: MutableState<Any?>, private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = w2_2.b(
        PaywallClick(nav as NavHostController, state as MutableState<String?>, kind), null, false, null, null, null, null,
        null, ComposableSingletons.composable50, composer as q_2, 0, 510
    )
}

/** The announcement's "OK". */
class ConfirmButton(private val onClick: () -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = w2_2.b(
        onClick, null, false, null, null, null, null, null, ComposableSingletons.composable54, composer as q_2, 0, 510
    )
}

/** The icons, titles and texts of the main scaffold's dialogs (ComposableContent kinds 5-18). */
object MainDialogSlots {
    @JvmField val marketIcon: ComposableLambda = ComposableSingletons.composable48
    @JvmField val marketTitle: ComposableLambda = ComposableSingletons.composable49
    @JvmField val expiryIcon: ComposableLambda = ComposableSingletons.composable52
    @JvmField val expiryText: ComposableLambda = ComposableSingletons.composable53
    @JvmField val announcementIcon: ComposableLambda = ComposableSingletons.composable55
    @JvmField val promptStep1Icon: ComposableLambda = ComposableSingletons.composable58
    @JvmField val promptStep1Title: ComposableLambda = ComposableSingletons.composable59
    @JvmField val promptStep1Text: ComposableLambda = ComposableSingletons.composable60
    @JvmField val promptStep2Icon: ComposableLambda = ComposableSingletons.composable63
    @JvmField val promptStep2Title: ComposableLambda = ComposableSingletons.composable64
    @JvmField val promptStep2Text: ComposableLambda = ComposableSingletons.composable65
    @JvmField val promptStep3Icon: ComposableLambda = ComposableSingletons.composable68
    @JvmField val promptStep3Title: ComposableLambda = ComposableSingletons.composable69
    @JvmField val updateIcon: ComposableLambda = ComposableSingletons.composable72
}
