/*
 * Compose screens for rewards: a coins summary card, a rewards and referral screen with a redeem
 * confirmation dialog, and a spin wheel screen that preloads a rewarded ad and runs a cooldown
 * clock, plus small drawing and formatting helpers. Both screens load the coins summary through
 * rememberCachedData with the same "coins" key and the same arguments. Each dialog is driven by a
 * nullable state: it shows while the value is non-null, and closing it sets the value back to
 * null. Counts shown on screen all go through formatCount.
 */
package app.scanner.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.CoinsSummary
import app.theme.AppColors
import app.core.LocalNavController
import app.core.LocalUserId
import app.background.Localizer.localize as localized
import app.alert.AlertContext
import app.promo.UiComponents
import kotlinx.coroutines.delay
import ads.AdsManager.loadRewarded as preloadRewardedAd
import java.util.Locale

/**
 * Ten fixed colors, each given as a packed Long value for the Color(Long) constructor.
 */
val colorPalette = listOf(
    Color(4285352703L),
    Color(4279476351L),
    Color(4282099711L),
    Color(4292121898L),
    Color(4293540163L),
    Color(4287513773L),
    Color(4279682948L),
    Color(4281167071L),
    Color(4294286859L),
    Color(4293411731L),
)

/** Card showing the coins summary. */
@Composable
fun coinsSummary(summary: CoinsSummary?) {
    // Draws rewardsContent inside a card, passing the summary through unchanged even when it is
    // null.
    UiComponents.renderCardButton(null) { rewardsContent(summary) }
}

/**
 * Shows a label and a capped "value / target" count, then a 10-high progress bar filled by the
 * clamped fraction.
 */
@Composable
fun progressRow(label: String, value: Int, target: Int, color: Color) {
    // The target > 0 check avoids dividing by zero. For example, value 7 and target 4 give 1.75,
    // which is clamped to 1.0; any target of 0 or below gives 0.
    val progress = if (target > 0) {
        (value.toFloat() / target.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = localized(label),
            modifier = Modifier.weight(1f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = formatCount(value.coerceAtMost(target)) + " / " + formatCount(target),
            color = AppColors.defaultColor,
            fontSize = 12.sp,
        )
    }
    Spacer(Modifier.size(4.dp))
    UiComponents.renderProgress(progress, color, height = 10)
}

/**
 * Shows a number in white inside a 34 dp circle filled with the given color at 85% alpha.
 */
@Composable
fun countBadge(value: Int, color: Color, modifier: Modifier) {
    Box(
        modifier = modifier
            .size(34.dp)
            .clip(CircleShape)
            .background(color.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "$value",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** Rewards & referral screen. */
@Composable
fun rewardsScreen() {
    // The composition locals and services are read once here and handed down to
    // rewardsScreenContent and the dialog.
    val navController = LocalNavController.current
    val context = LocalContext.current
    val repository = AlertContext.repository(context)
    val userId = LocalUserId.current
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // This uses the same key and arguments as spinWheelScreen, so both screens read the same
    // cached coins entry.
    val coins = UiComponents.rememberCachedData("coins", CoinsSummary::class.java, 20000L) {
        repository.coinsSummary()
    }
    // selectedPlan and busy use plain remember and reset when the activity is recreated. The
    // recipient and amount text use rememberSaveable and survive recreation.
    val selectedPlan = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val recipient = rememberSaveable { mutableStateOf("") }
    val amount = rememberSaveable { mutableStateOf("") }
    // The messages are localized during composition and passed down as plain strings for use
    // inside callbacks.
    val requestSentMessage = localized("Request sent! Our team will activate it soon.")
    val codeCopiedMessage = localized("Code copied")
    val coinsSentMessage = localized("Coins sent to")
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        UiComponents.renderSectionCard(
            title = "Rewards & Referral",
            onBack = { navController.popBackStack() },
            subtitle = "Invite friends · earn coins · get Premium free",
            icon = AppIcons.rewardsIcon,
        )
        // The content lambda ignores the loaded value and passes the whole coins state to
        // rewardsScreenContent.
        UiComponents.renderLoadState(coins, loadingText = "Loading your coins\u2026") {
            rewardsScreenContent(
                context, clipboard, codeCopiedMessage, userId, navController, recipient, amount, scope,
                repository, coinsSentMessage, coins, busy, selectedPlan,
            )
        }
    }
    // The dialog sits outside the Column, so it appears whenever a plan is selected. Dismissing it
    // or tapping Cancel clears the selection.
    val plan = selectedPlan.value
    if (plan != null) {
        val summary = coins.data
        // Monthly rate of the selected plan.
        val price = if (plan == "elite") {
            summary?.rates?.eliteMonth ?: 0
        } else {
            summary?.rates?.premiumMonth ?: 0
        }
        AlertDialog(
            onDismissRequest = { selectedPlan.value = null },
            confirmButton = {
                redeemConfirmButton(coins, selectedPlan, busy, repository, context, plan, requestSentMessage, scope)
            },
            dismissButton = {
                TextButton(onClick = { selectedPlan.value = null }) { Text("Cancel") }
            },
            title = { Text(plan) },
            text = { Text(formatCount(price)) },
        )
    }
}

/** Spin-wheel screen. */
@Composable
fun spinWheelScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val repository = AlertContext.repository(context)
    val userId = LocalUserId.current
    val scope = rememberCoroutineScope()
    val coins = UiComponents.rememberCachedData("coins", CoinsSummary::class.java, 20000L) {
        repository.coinsSummary()
    }
    // rotation holds the wheel angle in degrees. A segment value of -1 means no segment, and a
    // cooldownUntil of 0 lies in the past, so no cooldown runs.
    val rotation = remember { Animatable(0f) }
    val spinning = remember { mutableStateOf(false) }
    val wonCoins = remember { mutableStateOf<Int?>(null) }
    val landedSegment = remember { mutableIntStateOf(-1) }
    val pendingSegment = remember { mutableIntStateOf(-1) }
    val cooldownUntil = remember { mutableLongStateOf(0L) }
    // now is a snapshot of the wall clock. It changes only in the ticking effect below.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val noAdMessage = localized("No ad available right now \u2014 please try again in a minute.")
    val watchFullAdMessage = localized("Watch the full ad to unlock your spin.")
    LaunchedEffect(Unit) {
        // The ad preload runs once each time the screen enters composition.
        preloadRewardedAd(context)
    }
    // Keeps the clock ticking while a cooldown is running.
    LaunchedEffect(cooldownUntil.longValue) {
        while (now.longValue < cooldownUntil.longValue) {
            delay(1000)
            now.longValue = System.currentTimeMillis()
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        UiComponents.renderSectionCard(
            title = "Spin, Play & Earn",
            onBack = { navController.popBackStack() },
            subtitle = "Earn Premium membership free",
            icon = AppIcons.spinIcon,
        )
        UiComponents.renderLoadState(coins, loadingText = "Loading the wheel\u2026") {
            // Unlike the rewards screen, this passes the loaded summary itself (it) to
            // spinWheelContent.
            spinWheelContent(
                it, userId, rotation, context, scope, repository, noAdMessage, watchFullAdMessage, navController,
                landedSegment, pendingSegment, cooldownUntil, now, spinning, wonCoins,
            )
        }
    }
    // The title shows the coins won and the text shows landedSegment. Dismissing clears only
    // wonCoins, so landedSegment keeps its value.
    val won = wonCoins.value
    if (won != null) {
        AlertDialog(
            onDismissRequest = { wonCoins.value = null },
            confirmButton = {
                TextButton(onClick = { wonCoins.value = null }) { Text("OK") }
            },
            title = { Text(formatCount(won)) },
            text = { Text(formatCount(landedSegment.intValue)) },
        )
    }
}

@Composable
fun statTile(label: String, value: String, color: Color, modifier: Modifier) {
    // Clipping before background rounds the fill. Padding after background puts the space inside
    // the colored tile.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surfaceColor)
            .padding(horizontal = 8.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = AppColors.defaultColor,
            fontSize = 11.sp,
            maxLines = 1,
        )
        Text(
            text = value,
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

/** Wheel of colored segments turned by [rotation] degrees, with a coin in the middle. */
@Composable
fun coinWheel(colors: List<Color>, rotation: Float, modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize()) {
            rotate(rotation) {
                // Each color gets an equal slice. With 10 colors the sweep is 36°, and slice i
                // starts at i * 36 degrees, measured clockwise from the 3 o'clock position. An
                // empty list makes the sweep Infinity, but nothing is drawn. rotate turns the
                // whole wheel around the canvas center by rotation degrees.
                val sweep = 360f / colors.size
                colors.forEachIndexed { index, color ->
                    drawArc(color, startAngle = index * sweep, sweepAngle = sweep, useCenter = true)
                }
            }
        }
        // This text is centered on top of the wheel because the Box uses center alignment.
        Text(
            text = "\ud83e\ude99",
            fontSize = 22.sp,
        )
    }
}

fun formatCount(value: Int): String {
    // Locale.US fixes the grouping separator to a comma whatever the device locale. For example,
    // 1234567 becomes "1,234,567" and -1 becomes "-1".
    return String.format(Locale.US, "%,d", value)
}
