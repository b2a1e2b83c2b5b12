package app.scanner.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalTier
import app.promo.UiComponents
import app.state.LoadState
import app.viewmodel.CoinsViewModel
import com.syririx.scanner.data.model.CoinsSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The pieces RewardsScreens.kt and the coins cards call: the rewards list, the redeem button, the spin screen's body.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

/** The balance header with the two goal rows ([SpinScreenBuilder]'s default kind); nothing before the summary loads. */
@Composable
fun rewardsContent(summary: CoinsSummary?) {
    if (summary != null) SpinScreenBuilder(summary, 11)(null)
}

/** Rewards & Referral's list: the sections of [CoinsSummaryContent] for the loaded summary. */
@Composable
fun rewardsScreenContent(
    context: Context, clipboard: ClipboardManager, codeCopiedMessage: String, userId: Long, nav: NavController,
    recipient: MutableState<String>, amount: MutableState<String>, scope: CoroutineScope, repository: AlertContext,
    coinsSentMessage: String, coins: LoadState<CoinsSummary>, busy: MutableState<Boolean>, selectedPlan: MutableState<String?>,
) {
    val summary = coins.data ?: return
    val content = CoinsSummaryContent(
        summary, context, busy.unchecked(), selectedPlan.unchecked(), clipboard, codeCopiedMessage, LocalTier.current ?: "free",
        nav, recipient.unchecked(), amount.unchecked(), scope, repository, coinsSentMessage, nav,
    )
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content(this) }
}

/** Top of the rewards list. */
@Composable
fun DrawSkeleton() = Spacer(Modifier.height(4.dp))

/** Bottom of the rewards list. */
@Composable
fun RegisterScreenContent() = Spacer(Modifier.height(24.dp))

/**
 * Asks for a month of [plan] paid with coins: the team then activates it. [busy] is set while it runs; the selection
 * closes and the coins reload when the request is taken, a refused one shows the server's message.
 */
@Composable
fun redeemConfirmButton(
    coins: LoadState<CoinsSummary>, selectedPlan: MutableState<String?>, busy: MutableState<Boolean>, repository: AlertContext,
    context: Context, plan: String, sentMessage: String, scope: CoroutineScope,
) {
    TextButton(enabled = !busy.value, onClick = {
        scope.launch {
            busy.value = true
            try {
                repository.sessionRepository.redeemCode(plan)
                UiComponents.showToast(context, sentMessage)
                selectedPlan.value = null
                coins.retry()
            } catch (e: ApiException) {
                UiComponents.showToast(context, e.message)
            } finally {
                busy.value = false
            }
        }
    }) { Text(app.background.Localizer.localize("Convert")) }
}

/**
 * The spin screen's body: stats, the wheel turned by [rotation], the spin button, the prize table and the goal card.
 * The balance and spins left come from the last spin ([landedSegment], [pendingSegment]) once there is one.
 */
@Composable
fun spinWheelContent(
    summary: CoinsSummary, userId: Long, rotation: Animatable<Float, AnimationVector1D>, context: Context, scope: CoroutineScope,
    repository: AlertContext, noAdMessage: String, watchFullAdMessage: String, nav: NavController, landedSegment: MutableIntState,
    pendingSegment: MutableIntState, cooldownUntil: MutableLongState, now: MutableLongState, spinning: MutableState<Boolean>,
    wonCoins: MutableState<Int?>,
) {
    val balance = if (landedSegment.intValue >= 0) landedSegment.intValue else summary.coins
    val left = if (pendingSegment.intValue >= 0) pendingSegment.intValue else summary.spin.leftToday
    val wait = ((cooldownUntil.longValue - now.longValue + 999) / 1000).toInt().coerceAtLeast(0)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SpinPanelContent(summary, balance, left, 1)(this)
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Canvas(Modifier.size(280.dp), onDraw = DrawDialRing(summary.spin.wheel, rotation.value))
        }
        CoinsSummaryItem(
            left, wait, rotation, context, scope, repository, summary, noAdMessage, watchFullAdMessage, spinning,
            landedSegment, pendingSegment, wonCoins.unchecked(), cooldownUntil,
        ).render()
        SpinScreenBuilder(summary, 9)(this)
        SpinScreenBuilder(summary, 10)(this)
        GoalSummaryCard(balance, summary, CoinsViewModel(nav), context)
    }
}

/** The spin button's click: on an activity, marks the spin started and fetches a token, then the rewarded ad runs. */
fun CoinsClaimClick(
    context: Context, scope: CoroutineScope, started: MutableState<Boolean>, container: AlertContext, summary: CoinsSummary,
    rotation: Animatable<Float, AnimationVector1D>, balance: MutableIntState, leftToday: MutableIntState, won: MutableState<Boolean?>,
    cooldownUntil: MutableLongState, noAdMessage: String, watchFullAdMessage: String,
): () -> Unit = {
    val activity = UiComponents.findActivity(context)
    if (activity != null) {
        RewardsScreens.updateSpinToggle(started.unchecked(), true)
        scope.launch(
            block = SpinTokenLoader(
                container, context, activity, started.unchecked(), scope, summary, rotation, balance, leftToday, won.unchecked(),
                cooldownUntil, noAdMessage, watchFullAdMessage, null,
            ),
        )
    }
}

/** The spin button's label (kind 0 of [SpinPanelContent]). */
@Composable
internal fun SpinPanelContent.Content() = this(Unit)

/** Header icons of the coins screens. */
object AppIcons {
    val rewardsIcon: @Composable () -> Unit = { Text("🎁", fontSize = 22.sp) }
    val spinIcon: @Composable () -> Unit = { Text("🎡", fontSize = 22.sp) }
}

/** The support chat on Telegram. */
object Telegram {
    fun openMessage(context: Context, summary: CoinsSummary) = openSupportChat(context, summary)
}
