package screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.alert.AlertContext
import app.background.AppLanguage
import app.scanner.ui.DeleteAlertAction
import app.scanner.ui.deleteTrade
import app.scanner.ui.updateProfileRequest
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.AlertRule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.LoadState

// The coroutines the runners of app.task launch, under the names they construct them by.

/** The log-out confirmation. */
class ConfirmJob(private val context: AlertContext, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = context.logout()
}

/** Asks the server to check the alerts now (a failure is ignored), then reloads the alerts page. */
class ReloadJob(
    private val page: LoadState,
    private val context: AlertContext,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { context.sessionRepository.refreshAlerts() }
        page.retry()
    }
}

/** Deletes an alert rule, then reloads the alerts page. */
class AlertRuleJob(
    private val page: LoadState,
    private val context: AlertContext,
    private val rule: AlertRule,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteAlertAction(page.retry, context, rule)()
}

/** Deletes a journal trade, then leaves its page. */
class JournalTradeJob(
    private val context: AlertContext,
    private val trade: JournalTrade,
    private val nav: NavController,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteTrade(context, trade, nav)
}

/** Switches the app's language (and the profile's, when signed in). */
class SelectedItemJob(
    private val context: AlertContext,
    private val language: AppLanguage,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateProfileRequest(scope, context, language)
}

object StateHelpers {
    /** Shows or hides what [state] controls. */
    fun setShown(state: MutableState<Any?>, shown: Boolean) {
        state.value = shown
    }
}
