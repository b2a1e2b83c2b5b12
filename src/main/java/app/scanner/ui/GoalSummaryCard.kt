/*
 * Builds the "Your goal" card, which compares the user's coin balance with the coin rates for one
 * month of Premium and one month of Elite, each shown as a progress row. A note and two buttons
 * follow. Rewards hands control to the view model's openRewards, and Telegram passes the context
 * and the whole summary to Telegram.openMessage.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.promo.UiComponents
import app.theme.AppColors
import app.viewmodel.CoinsViewModel
import com.syririx.scanner.data.model.CoinsSummary

@Composable
fun GoalSummaryCard(coins: Int, summary: CoinsSummary, viewModel: CoinsViewModel, context: Context) {
    UiComponents.SectionCard("Your goal") {
        // Both rows get the same coins value, so each goal is measured against its own rate from
        // summary.rates.
        progressRow(
            "Premium \u00B7 1 month",
            coins,
            summary.rates.premiumMonth,
            AppColors.premium
        )
        Spacer(Modifier.height(8.dp))
        progressRow(
            "Elite \u00B7 1 month",
            coins,
            summary.rates.eliteMonth,
            AppColors.elite
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = "Reached your goal? Convert your coins in Rewards \u2014 or message our support team on Telegram to get access.",
            color = AppColors.muted,
            fontSize = 12.sp
        )
        Spacer(Modifier.height(6.dp))
        // Both buttons use weight(1f), so they split the row's width equally, minus the 8 dp gap
        // between them.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { viewModel.openRewards() }, modifier = Modifier.weight(1f)) {
                Text("Rewards")
            }
            Button(onClick = { Telegram.openMessage(context, summary) }, modifier = Modifier.weight(1f)) {
                Text("Telegram")
            }
        }
    }
}
