package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import app.alert.AlertContext
import app.data.SyncRepository
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The main scaffold's launched effects under the names its compiled form uses; each runs its loop.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

/** The hot-chat invite: [trendingUpdater] fills [messageState] with the trending symbols. */
class MarketMessageEffect(
    private val enabled: Boolean,
    private val nav: NavController,
    private val context: AlertContext,
    private val marketType: State<Any?>,
    private val messageState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        trendingUpdater(enabled, nav, context, marketType, messageState.unchecked())
}

/**
 * The plan-expiry reminder: after 8 s on a normal screen, puts the days left of a paid plan ending
 * within 3 days into [expiryState], once a UTC day.
 */
class PlanExpiryEffect(
    private val nav: NavController,
    private val context: AlertContext,
    private val expiryState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(8000)
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        val route = nav.currentBackStackEntry?.destination?.route
        val sync = context.syncRepository as SyncRepository
        val user = sync.user.value ?: return
        val days = sync.daysUntilExpiry(user) ?: return
        if (route != null && route !in AppNavGraph.fullScreenRoutes && user.isPaid && days in 0..3 && today != sync.lastDate) {
            expiryState.value = days
            sync.markDailyShown(today)
        }
    }
}

/** The announcement popup: [announcementChecker] puts a new announcement into [announcementState]. */
class AnnouncementEffect(
    private val enabled: Boolean,
    private val context: AlertContext,
    private val announcementState: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        announcementChecker(enabled, context, announcementState.unchecked())
}

/** The rating prompt: [roomPoller] starts step 1 in [promptStep] while no other dialog is up. */
class PromptStepEffect(
    private val enabled: Boolean,
    private val nav: NavController,
    private val context: AlertContext,
    private val messageState: MutableState<Any?>,
    private val expiryState: MutableState<Any?>,
    private val promptStep: MutableIntState,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        roomPoller(enabled, nav, context, messageState.unchecked(), expiryState.unchecked(), promptStep)
}
