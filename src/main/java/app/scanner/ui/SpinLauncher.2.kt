package app.scanner.ui

import android.app.Activity
import android.content.Context
import app.task.ActionDispatcher
import app.api.ApiException
import callbacks.MessageAction
import callbacks.RewardDismissAction
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents
import app.alert.AlertContext as AppContainer

class SpinLauncher(
    @JvmField val container: AppContainer,
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    @JvmField val started: P.a0_2,
    @JvmField val scope: w5.c_2,
    @JvmField val summary: CoinsSummary,
    @JvmField val api: p.c_2,
    @JvmField val spinCount: P.e0_2,
    @JvmField val instrument: P.e0_2,
    @JvmField val balance: P.a0_2,
    @JvmField val leftToday: P.f0_2,
    @JvmField val coins: String,
    @JvmField val title: String,
) {
    // Requests a spin token, then hands over to the dispatcher
    suspend fun run() {
        val token: String
        try {
            token = container.spinRepository.spin().token
        } catch (e: ApiException) {
            UiComponents.showToast(context, e.message)
            SpinScreen.setStarted(started, false)
            return
        }
        // The start time is taken after the token arrives, so it does not include the network
        // round trip.
        val startedAt = System.currentTimeMillis()
        // Shared between the reward and dismiss callbacks
        val sharedRef = kotlin.jvm.internal.r_2()
        ActionDispatcher.dispatch(
            activity,
            RewardHandler(
                sharedRef, scope, startedAt, container, token, summary, api, context, spinCount, instrument,
                balance, leftToday, started
            ),
            MessageAction(10, context, coins, started),
            RewardDismissAction(sharedRef, context, title, started),
        )
    }
}
