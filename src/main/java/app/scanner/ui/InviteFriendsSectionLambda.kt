/*
 * Builds the invite-friends section from a CoinsSummary: kind 0 draws a section card titled
 * "Invite friends" and calls a kind 1 instance for its content. The content states the
 * per-referral reward, turns the Premium and Elite monthly costs into friend counts, shows the
 * referral code in a bordered box, offers copy and share buttons, and ends with chips for total,
 * qualified and pending referrals. The copy action receives clipboardManager, context and
 * codeCopiedMessage, while sharing needs only summary and context. Each text with a number goes
 * through Localizer.localizeWithValue, which fills the {n} placeholder.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents
import app.background.Localizer
import app.theme.AppColors
import kotlin.math.max

class InviteFriendsSectionLambda(
    private val summary: CoinsSummary,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val codeCopiedMessage: String,
    // 0: the "Invite friends" list item, 1: the section card content
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                UiComponents.SectionCard("Invite friends") {
                    // The inner instance reuses the same fields, so header and body always show
                    // the one summary.
                    InviteFriendsSectionLambda(summary, clipboardManager, context, codeCopiedMessage, 1)()
                }
            }

            else -> {
                // This sentence uses the raw perReferral rate, not the clamped value below, so a
                // rate of 0 reads "+0 coins" while the friend counts divide by 1.
                Text(
                    Localizer.localizeWithValue(
                        "Every friend who joins with your code and comes back on another day = +{n} coins.",
                        summary.rates.perReferral
                    ),
                    fontSize = 13.sp
                )
                // Friends needed = month cost / coins per referral, rounded up, so premiumMonth
                // 500 with perReferral 30 shows "17 friends". max(1, …) stops a zero rate from
                // dividing by zero.
                val perReferral = max(1, summary.rates.perReferral)
                // Adding perReferral - 1 before integer division rounds up: eliteMonth 1000 with
                // perReferral 30 gives 1029 / 30 = 34, and with a clamped rate of 1 the count
                // equals the month cost itself.
                val ratesText = Localizer.localizeWithValue(
                    "{n} friends = 1 month Premium",
                    (summary.rates.premiumMonth + perReferral - 1) / perReferral
                ) + " \u00b7 " + Localizer.localizeWithValue(
                    "{n} friends = 1 month Elite",
                    (summary.rates.eliteMonth + perReferral - 1) / perReferral
                )
                Text(
                    ratesText,
                    Modifier.padding(top = 4.dp),
                    color = AppColors.accent,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(10.dp))
                // clip and border use the same 12.dp rounded shape so background and outline
                // corners match; padding is applied last so it sits inside the border.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.cardBackground)
                        .border(1.dp, AppColors.accent.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // refCode is shown as stored, centered by the Box's contentAlignment.
                    Text(
                        summary.refCode,
                        color = AppColors.accent,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 4.sp
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Both buttons take weight(1f), so they split the width left after the 10.dp gap
                // equally.
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    Button(
                        onClick = { copyReferralCode(clipboardManager, summary, context, codeCopiedMessage) },
                        modifier = Modifier.weight(1f)
                    ) {
                        CopyCodeLabel()
                    }
                    OutlinedButton(
                        onClick = { shareReferralCode(summary, context) },
                        modifier = Modifier.weight(1f)
                    ) {
                        ShareCodeLabel()
                    }
                }
                Spacer(Modifier.height(10.dp))
                // All three counts come from summary.referrals; Counted uses the success color and
                // Waiting the accent color, while Invited stays in secondary text.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    UiComponents.InfoKey(
                        Localizer.localizeWithValue("Invited: {n}", summary.referrals.total),
                        AppColors.textSecondary
                    )
                    UiComponents.InfoKey(
                        Localizer.localizeWithValue("Counted: {n}", summary.referrals.qualified),
                        AppColors.success
                    )
                    UiComponents.InfoKey(
                        Localizer.localizeWithValue("Waiting: {n}", summary.referrals.pending),
                        AppColors.accent
                    )
                }
            }
        }
    }
}
