/*
 * Packs one small UI action into a no-argument function object that Compose click handlers can
 * hold. The constructor stores an action kind and three untyped arguments, and invoke casts them
 * back to the types that kind expects before acting. Actions build route strings to navigate, set
 * MutableState flags to close menus, pickers and dialogs, launch jobs in a scope the caller
 * supplies, or show toasts. Callers must pass arguments in the exact order and types each kind
 * casts to, or invoke throws a ClassCastException.
 */
package app.task

import app.alert.AlertContext
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import W2.J0_2
import W2.L0_2
import W2.g0_2
import ads.AdsManager
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.RemoteException
import android.util.Log
import com.syririx.scanner.data.model.AdsConfig
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.Promo
import com.syririx.scanner.data.model.Strength
import app.promo.UiComponents as ContextUtils
import common.Formats
import common.PromoJob
import java.util.Date
import kotlinx.coroutines.launch
import screens.ConfirmJob
import screens.ReloadJob
import screens.StateHelpers
import state.LoadState
import app.background.Tab
import app.background.openRoute
import app.background.RouteNavigation
import androidx.navigation.NavController

/**
 * taskType picks the branch in invoke, and param1 to param3 mean something different for each
 * kind; a value outside 1 to 10 reaches the else branch, which opens a forex detail screen.
 */
class ActionDispatcher(
    @JvmField val taskType: Int,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val param3: Any?
) : () -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any? {
        // Kinds 1 through 10 each have their own branch, and any other value, 0 included, falls to
        // else.
        when (taskType) {
            // Kind 0 was WorkManager's own progress update, merged in here by R8; the library does that itself.
            1 -> {
                val navController = param1 as NavController
                val chatId = param2 as String
                val menuState = param3 as MutableState<Any?>
                // The menu state is cleared before navigating so the menu is already closed; chat
                // id abc gives the route chat/abc.
                menuState.value = null
                navController.navigate("chat/".plus(chatId), null)
            }
            2 -> {
                val currentRoute = param1 as String?
                val navItem = param2 as Tab
                val navCtrl = param3 as NavController
                // Navigation happens only when the tab's route differs from the current one, so
                // tapping the tab already shown does nothing.
                if (currentRoute != navItem.route) {
                    openRoute(navItem.navRoute, navCtrl)
                }
            }
            3 -> {
                val datePickerState = param1 as DatePickerState
                val onDateSelected = param2 as (String) -> Any?
                val pickerState = param3 as MutableState<Any?>
                val millis: Number? = datePickerState.selectedDateMillis
                // selectedDateMillis is null when no date is picked; the callback is then skipped,
                // but the picker still closes because pickerState is set to false on both paths.
                if (millis != null) {
                    val formatted = Formats.dateFormat.format(Date(millis.toLong()))
                    onDateSelected(formatted)
                }
                pickerState.value = false
            }
            4 -> {
                val scope = param1 as kotlinx.coroutines.CoroutineScope
                val context = param2 as Context
                val promo = param3 as Promo
                // The promo job is launched and not awaited, so the URL opens at once while the
                // job runs in the scope.
                scope.launch(block = PromoJob(context, promo, null))
                ContextUtils.openUrl(context, promo.url)
            }
            5 -> {
                val loadState = param1 as LoadState
                val navController = param2 as NavController
                val createState = param3 as MutableState<Any?>
                // A null page, one that has not loaded yet, never blocks creation and goes
                // straight to the create form.
                val alertsPage = loadState.data as AlertsPage?
                val weeklyLimitReached = alertsPage != null && alertsPage.weeklyLimit > 0 &&
                    alertsPage.createdThisWeek >= alertsPage.weeklyLimit
                // Creation is blocked when the alert count has reached limit, or when weeklyLimit
                // is positive and createdThisWeek has reached it; limit 5 with 5 alerts, or
                // weeklyLimit 3 with createdThisWeek 3, opens the paywall, and a weeklyLimit of 0
                // turns the weekly check off.
                if (alertsPage != null && (alertsPage.alerts.size >= alertsPage.limit || weeklyLimitReached)) {
                    RouteNavigation.navigateWithPrefix("paywall?source=", Uri.encode("alerts_limit"), navController, null, 6)
                } else {
                    createState.value = true
                }
            }
            6 -> {
                val scope = param1 as kotlinx.coroutines.CoroutineScope
                val loadState = param2 as LoadState
                val model = param3 as AlertContext
                scope.launch(block = ReloadJob(loadState, model, null))
            }
            7 -> {
                val navController = param1 as NavController
                val planState: State<Any?> = param2 as MutableState<Any?>
                val periodState: State<Any?> = param3 as MutableState<Any?>
                // Both states must hold non-null Strings; plan X and period Y give the route
                // crypto_pay/X/Y.
                val plan = planState.value as String
                val period = periodState.value as String
                navController.navigate("crypto_pay/" + plan + "/" + period, null)
            }
            8 -> {
                val scope = param1 as kotlinx.coroutines.CoroutineScope
                val dialogState = param2 as MutableState<Any?>
                val model = param3 as AlertContext
                // The dialog closes before the confirm job starts, so it is gone while the job is
                // still running.
                dialogState.value = false
                scope.launch(block = ConfirmJob(model, null))
            }
            9 -> {
                val context = param1 as Context
                val plan = param2 as String
                val tapCount = param3 as MutableIntState
                tapCount.intValue = tapCount.intValue + 1
                // Every seventh tap shows the ads status and opens the ad inspector
                if (tapCount.intValue >= 7) {
                    // The counter goes back to zero when the branch fires, so taps 7, 14 and 21
                    // each trigger it.
                    tapCount.intValue = 0
                    // The config value is cast to a non-null AdsConfig, so it must already be set
                    // by the time the branch fires.
                    val adsConfig = AdsManager.config.a.value as AdsConfig
                    val sdkState = AdsManager.sdkState.a.value
                    val serverAds = if (adsConfig.enabled) "on" else "off"
                    ContextUtils.showToast(context, "Ads SDK ready: " + sdkState + " · server ads: " + serverAds + " · plan: " + plan)
                    // When the context does not resolve to an Activity, only the toast is shown.
                    val activity: Activity? = ContextUtils.findActivity(context)
                    if (activity != null) {
                        val listener = com.applovin.impl.sdk.ad.e(9)
                        val mobileAds = L0_2.c()
                        // The null check and the assignment share one lock, so concurrent taps
                        // fill the cached object at most once, and later taps reuse it.
                        synchronized(mobileAds.h) {
                            if (mobileAds.i == null) {
                                val client = W2.p_2.g.b
                                mobileAds.i = W2.l_2(client, activity).d(activity, false) as g0_2
                            }
                            val service = mobileAds.i
                            if (service != null) {
                                mobileAds.j = listener
                                try {
                                    // A RemoteException is caught and only logged, so a failed
                                    // open leaves the counter reset and the app running.
                                    service.A0(J0_2(0))
                                } catch (e: RemoteException) {
                                    b3.k_2.c("Unable to open the ad inspector.")
                                    Log.w("Ads", "Ad Inspector: Ad inspector had an internal error.")
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                val context = param1 as Context
                val message = param2 as String
                val state = param3 as MutableState<Any?>
                ContextUtils.showToast(context, message)
                StateHelpers.setShown(state, false)
            }
            else -> {
                // The pair is URI-encoded but the timeframe is not; pair EUR/USD with timeframe 1h
                // gives detail/forex/EUR%2FUSD?tf=1h.
                val navController = param1 as NavController
                val strength = param2 as Strength
                val timeframeState: State<Any?> = param3 as MutableState<Any?>
                val pair = strength.idea.pair
                val timeframe = timeframeState.value as String
                navController.navigate("detail/forex/" + Uri.encode(pair) + "?tf=" + timeframe, null)
            }
        }
        // No branch returns early, so invoke always returns Unit.
        return Unit
    }

    companion object {
        /** Shows a rewarded ad: [onReward] when earned, [onFail] when none can be shown, then [onDismiss]. */
        @JvmStatic
        fun dispatch(activity: Activity, onReward: () -> Any?, onFail: () -> Any?, onDismiss: () -> Any?) {
            // The call only delegates to AdsManager and uses no dispatcher instance.
            AdsManager.showRewarded(activity, onReward, onFail, onDismiss)
        }
    }
}
