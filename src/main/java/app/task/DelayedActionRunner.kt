package app.task

import A0.G0_2
import A0.Z_2
import P.U0_2
import P.a0_2
import V1.v_2
import W1.F_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.work.impl.foreground.SystemForegroundService
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.AlertRule
import com.syririx.scanner.data.model.Announcement
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents as ContextUtils
import app.task.g_2
import app.task.l_2
import java.util.UUID
import kotlin.jvm.internal.Ref
import r5.B_2
import r5.z_2
import screens.AlertRuleJob
import screens.JournalTradeJob
import screens.SelectedItemJob
import screens.StateHelpers
import state.LoadState
import ui.AnnouncementJob
import ui.SelectedItem
import z1.E_2

/**
 * A zero-argument callback whose work is chosen by taskType. Each branch casts param1 to param4 to
 * its own types, so a caller must fill the slots in exactly that order, or invoke fails with
 * ClassCastException.
 */
class DelayedActionRunner(
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
    @JvmField val param3: Any?,
    @JvmField val param4: Any?,
    @JvmField val taskType: Int
) : () -> Any? {

    /**
     * Context is moved into param4 and param3 into the third slot, which is where branches 4 and
     * 10 read them.
     */
    constructor(clipboard: G0_2, param2: Any?, context: Context, param3: Any?, taskType: Int) :
        this(clipboard, param2, param3, context, taskType)

    /**
     * taskType is fixed at 11, which no numbered branch matches, so this constructor always
     * reaches the else branch.
     */
    constructor(shown: Ref.BooleanRef, context: Context, message: String, state: a0_2) :
        this(shown, message, state, context, 11)

    override fun invoke(): Any? {
        when (taskType) {
            0 -> {
                val updater = param1 as l_2
                val id = param2 as UUID
                val foregroundInfo = param3 as V1.m_2
                val context = param4 as Context
                val str = id.toString()
                val workSpec = updater.c.h(str)
                // A missing spec, or one for which Z_2.a is true, is rejected with the exception
                // below instead of being moved to the foreground.
                if (workSpec == null || Z_2.a(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // Taking the token out of g, putting it into f and creating the lock all happen
                // under processor.k, so no other holder of that lock sees the token in neither
                // map.
                synchronized(processor.k) {
                    v_2.d().e(W1.d_2.l, "Moving WorkSpec (" + str + ") to the foreground")
                    val token = processor.g.remove(str) as F_2?
                    if (token != null) {
                        // The lock is created and acquired only on the first move, while
                        // processor.a is still null.
                        if (processor.a == null) {
                            processor.a = g_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a.acquire()
                        }
                        processor.f.put(str, token)
                        val startIntent = d2.a_2.c(processor.b, r0.c_2.q(token.a), foregroundInfo)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                val generationalId = r0.c_2.q(workSpec)
                d2.a_2.j
                val intent = Intent(context, SystemForegroundService::class.java).apply {
                    action = "ACTION_NOTIFY"
                    putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                    putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                    putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                    putExtra("KEY_WORKSPEC_ID", generationalId.a)
                    putExtra("KEY_GENERATION", generationalId.b)
                }
                // The notify intent is sent even when no token was found in g above.
                context.startService(intent)
                // This branch returns null, while every other branch ends in Unit.
                return null
            }
            1 -> {
                val scope = param1 as w5.c_2
                val announcementState = param2 as a0_2
                val model = param3 as W2.n_2
                val announcement = param4 as Announcement
                // The state is cleared at once, while the job launched next runs later in scope.
                announcementState.value = null
                B_2.s(scope, null, null, AnnouncementJob(model, announcement, null), 3)
            }
            2 -> {
                val loadState = param1 as LoadState
                val permissionLauncher = param2 as d.f_2
                val dialogState = param3 as a0_2
                val grantedState: U0_2 = param4 as a0_2
                dialogState.value = false
                (loadState.reload as () -> Any?).invoke()
                // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices it
                // is granted at install, so nothing is requested.
                if (!(grantedState.value as Boolean) && Build.VERSION.SDK_INT >= 33) {
                    permissionLauncher.U("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
            3 -> {
                val scope = param1 as w5.c_2
                val loadState = param2 as LoadState
                val model = param3 as W2.n_2
                val alertToEdit = param4 as AlertRule
                B_2.s(scope, null, null, AlertRuleJob(loadState, model, alertToEdit, null), 3)
            }
            4 -> {
                val clipboard = param1 as G0_2
                val message = param2 as ChatMessage
                val context = param4 as Context
                val menuState = param3 as a0_2
                val clipEntry = I0.f_2(message.text, null, 6)
                (clipboard as A0.i_2).a(clipEntry)
                ContextUtils.showToast(context, "Copied")
                menuState.value = null
            }
            5 -> {
                val navController = param1 as E_2
                val market = param2 as String
                val symbol = param3 as String
                val timeframe = (param4 as a0_2).value as String
                // Only the symbol is URL-encoded. Market and timeframe go into the path raw, so
                // they must not contain "/".
                E_2.n(navController, "analysis/" + market + "/" + Uri.encode(symbol) + "/" + timeframe, null, 6)
            }
            6 -> {
                val navController = param1 as E_2
                val marketState: U0_2 = param2 as a0_2
                val symbolState: U0_2 = param3 as a0_2
                val timeframeState: U0_2 = param4 as a0_2
                val market = marketState.value as String
                val symbol = symbolState.value as String
                val timeframe = timeframeState.value as String
                E_2.n(navController, "detail/" + market + "/" + Uri.encode(symbol) + "?tf=" + timeframe, null, 6)
            }
            7 -> {
                val first = param1 as LoadState
                val second = param2 as LoadState
                val third = param3 as LoadState
                (param4 as a0_2).value = true
                (first.reload as () -> Any?).invoke()
                (second.reload as () -> Any?).invoke()
                (third.reload as () -> Any?).invoke()
            }
            8 -> {
                val scope = param1 as z_2
                val model = param2 as W2.n_2
                val journalTrade = param3 as JournalTrade
                val navController = param4 as E_2
                B_2.s(scope, null, null, JournalTradeJob(model, journalTrade, navController, null), 3)
            }
            9 -> {
                val scope = param1 as w5.c_2
                val dialogState = param2 as a0_2
                val model = param3 as W2.n_2
                val selectedItem = param4 as SelectedItem
                dialogState.value = false
                B_2.s(scope, null, null, SelectedItemJob(model, selectedItem, null), 3)
            }
            10 -> {
                val clipboard = param1 as G0_2
                val coinsSummary = param2 as CoinsSummary
                val context = param4 as Context
                val promoCopied = param3 as String
                val clipEntry = I0.f_2(coinsSummary.refCode, null, 6)
                (clipboard as A0.i_2).a(clipEntry)
                ContextUtils.showToast(context, promoCopied)
            }
            else -> {
                val shown = param1 as Ref.BooleanRef
                val context = param4 as Context
                val message = param2 as String
                val state = param3 as a0_2
                // The flag is only read here, never set, so every call while it is false shows the
                // toast again.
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
