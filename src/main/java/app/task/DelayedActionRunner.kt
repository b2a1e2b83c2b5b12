/*
 * Holds one deferred UI action as a no-argument function: four untyped arguments plus an action
 * kind, which invoke casts back to the types that kind expects. The secondary constructors reorder
 * their arguments into the primary slots, so the Context always sits in param4 for the clipboard
 * and toast kinds. Actions close dialogs or menus through MutableState, launch jobs in a given
 * scope, reload LoadState sources, copy text to the clipboard or navigate by route. Every path
 * returns Unit.
 */
package app.task

import app.alert.AlertContext
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import android.net.Uri
import android.os.Build
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.AlertRule
import com.syririx.scanner.data.model.Announcement
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents as ContextUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screens.AlertRuleJob
import screens.JournalTradeJob
import screens.SelectedItemJob
import screens.StateHelpers
import state.LoadState
import state.reload
import ui.AnnouncementJob
import app.background.AppLanguage as SelectedItem
import androidx.navigation.NavController

class DelayedActionRunner(
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val param3: Any?,
    @JvmField val param4: Any?,
    @JvmField val taskType: Int
) : () -> Any? {

    /**
     * The Context is passed third but stored in param4, where kinds 4 and 10 read it, and the
     * third argument moves to param3.
     */
    constructor(clipboard: ClipboardManager, param2: Any?, context: Context, param3: Any?, taskType: Int) :
        this(clipboard, param2, param3, context, taskType)

    /**
     * Always builds kind 11, which no numbered branch matches, so invoke takes the else branch;
     * the message goes to param2, the state to param3 and the Context to param4.
     */
    constructor(shown: Ref.BooleanRef, context: Context, message: String, state: MutableState<Any?>) :
        this(shown, message, state, context, 11)

    override fun invoke(): Any? {
        // Kinds 1 to 10 have their own branches; 0, 11 and any other value reach the else branch,
        // which casts param1 to a BooleanRef.
        when (taskType) {
            // Kind 0 was WorkManager's own move to the foreground, merged in here by R8; the library does that itself.
            1 -> {
                val scope = param1 as CoroutineScope
                val announcementState = param2 as MutableState<Any?>
                val model = param3 as AlertContext
                val announcement = param4 as Announcement
                // The announcement state is cleared before the job starts, so the announcement is
                // dismissed at once.
                announcementState.value = null
                scope.launch(block = AnnouncementJob(model, announcement, null))
            }
            2 -> {
                val loadState = param1 as LoadState
                val permissionLauncher = param2 as ActivityResultLauncher<String>
                val dialogState = param3 as MutableState<Any?>
                val grantedState: State<Any?> = param4 as MutableState<Any?>
                dialogState.value = false
                loadState.reload()
                // The dialog closes and the data reloads either way; permission is requested only
                // when grantedState holds false and the device runs API 33 or later, where
                // POST_NOTIFICATIONS is a runtime permission.
                if (!(grantedState.value as Boolean) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
            3 -> {
                val scope = param1 as CoroutineScope
                val loadState = param2 as LoadState
                val model = param3 as AlertContext
                val alertToEdit = param4 as AlertRule
                scope.launch(block = AlertRuleJob(loadState, model, alertToEdit, null))
            }
            4 -> {
                val clipboard = param1 as ClipboardManager
                val message = param2 as ChatMessage
                val context = param4 as Context
                val menuState = param3 as MutableState<Any?>
                val clipEntry = I0.f_2(message.text, null, 6)
                // Kind 4 copies the message text, shows a fixed Copied toast and then closes the
                // menu by nulling its state.
                clipboard.setText(clipEntry)
                ContextUtils.showToast(context, "Copied")
                menuState.value = null
            }
            5 -> {
                val navController = param1 as NavController
                val market = param2 as String
                val symbol = param3 as String
                val timeframe = (param4 as MutableState<Any?>).value as String
                // Only the symbol is URI-encoded; market crypto, symbol BTC/USDT and timeframe 4h
                // give analysis/crypto/BTC%2FUSDT/4h.
                navController.navigate("analysis/" + market + "/" + Uri.encode(symbol) + "/" + timeframe, null)
            }
            6 -> {
                val navController = param1 as NavController
                val marketState: State<Any?> = param2 as MutableState<Any?>
                val symbolState: State<Any?> = param3 as MutableState<Any?>
                val timeframeState: State<Any?> = param4 as MutableState<Any?>
                val market = marketState.value as String
                val symbol = symbolState.value as String
                val timeframe = timeframeState.value as String
                // The encoding is the same as in kind 5, but all three values come from states and
                // the timeframe goes into the query as ?tf=.
                navController.navigate("detail/" + market + "/" + Uri.encode(symbol) + "?tf=" + timeframe, null)
            }
            7 -> {
                val first = param1 as LoadState
                val second = param2 as LoadState
                val third = param3 as LoadState
                (param4 as MutableState<Any?>).value = true
                first.reload()
                second.reload()
                third.reload()
            }
            8 -> {
                val scope = param1 as CoroutineScope
                val model = param2 as AlertContext
                val journalTrade = param3 as JournalTrade
                val navController = param4 as NavController
                scope.launch(block = JournalTradeJob(model, journalTrade, navController, null))
            }
            9 -> {
                val scope = param1 as CoroutineScope
                val dialogState = param2 as MutableState<Any?>
                val model = param3 as AlertContext
                val selectedItem = param4 as SelectedItem
                // The dialog closes before the job is launched, so it does not wait on the job.
                dialogState.value = false
                scope.launch(block = SelectedItemJob(model, selectedItem, null))
            }
            10 -> {
                val clipboard = param1 as ClipboardManager
                val coinsSummary = param2 as CoinsSummary
                val context = param4 as Context
                val promoCopied = param3 as String
                // Kind 10 copies the referral code, and the toast text comes from the caller in
                // param3 rather than being fixed.
                val clipEntry = I0.f_2(coinsSummary.refCode, null, 6)
                clipboard.setText(clipEntry)
                ContextUtils.showToast(context, promoCopied)
            }
            else -> {
                val shown = param1 as Ref.BooleanRef
                val context = param4 as Context
                val message = param2 as String
                val state = param3 as MutableState<Any?>
                // The toast and the setShown call run only while the BooleanRef is false; when it
                // is true, invoke does nothing.
                if (!shown.element) {
                    ContextUtils.showToast(context, message)
                    StateHelpers.setShown(state, false)
                }
                return Unit
            }
        }
        return Unit
    }
}
