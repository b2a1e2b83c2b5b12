/*
 * Adds one lazy-list item holding a card that trades the coin balance for a month of membership.
 * `coins.pendingRedemption` decides whether the card shows a waiting notice or the two plan
 * buttons. A plan click only writes "premium" or "elite" into `selectedPlan`, so the redemption
 * itself is left to whatever observes that state. `busy` is only read, to disable both buttons,
 * and is never written here. The bottom button hands the context and the whole coin summary to
 * `openSupportChat`.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.CoinsSummary
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.renderPlanLabel
import app.background.Localizer.localize as localized
import app.background.Localizer.localizeWithValue as localizedWith
import app.theme.AppColors.TextMuted
import app.theme.AppColors.Warning

/**
 * Lets the user spend coins on a one-month plan. While a redemption is
 * pending, a waiting message replaces the plan buttons; the support button
 * is shown in both cases.
 */
fun LazyListScope.CoinsConversionSection(
    coins: CoinsSummary,
    context: Context,
    busy: MutableState<Boolean>,
    selectedPlan: MutableState<String?>,
) {
    // The whole card is one list entry, so it scrolls as a unit with the other items in the
    // LazyList.
    item {
        SectionCard("Convert coins to membership") {
            // Read once per composition; any non-null value counts as a request already in flight,
            // whatever its plan.
            val pending = coins.pendingRedemption
            if (pending != null) {
                // Only the first character is uppercased, so "premium" becomes "Premium" and the
                // rest stays as sent; an empty plan string stays empty.
                val planLabel = pending.plan.replaceFirstChar { it.uppercase() }
                // The label fills the {n} placeholder of the localized text, which is drawn in the
                // Warning colour.
                renderPlanLabel(localizedWith("⏳ {n} request waiting for approval", planLabel), Warning)
                Spacer(Modifier.height(6.dp))
                Text(
                    localized("Our team checks every request (usually within a few hours). Need it faster? Message our support team."),
                    color = TextMuted,
                    fontSize = 12.sp,
                )
            } else {
                Text(
                    localized("1 month Premium or Elite — paid with your coins instead of money."),
                    color = TextMuted,
                    fontSize = 13.sp,
                )
                Spacer(Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Enabled only when not busy and the balance reaches the rate; the check uses
                    // >=, so coins 500 against premiumMonth 500 enables it and 499 does not. While
                    // busy is true the button is off whatever the balance.
                    val premiumAffordable = !busy.value && coins.coins >= coins.rates.premiumMonth
                    // Clicking deducts nothing; it only records the choice in the shared state.
                    Button(
                        onClick = { selectedPlan.value = "premium" },
                        modifier = Modifier.weight(1f),
                        enabled = premiumAffordable,
                    ) {
                        // The "\n" splits plan name and price into two centred lines, and maxLines
                        // = 2 keeps it to those.
                        Text(
                            "Premium\n${coins.rates.premiumMonth} coins",
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                        )
                    }
                    // This check runs separately against eliteMonth, so one balance can enable
                    // Premium while leaving Elite disabled.
                    val eliteAffordable = !busy.value && coins.coins >= coins.rates.eliteMonth
                    // The Warning container with black content sets Elite apart from the
                    // default-styled Premium button.
                    Button(
                        onClick = { selectedPlan.value = "elite" },
                        modifier = Modifier.weight(1f),
                        enabled = eliteAffordable,
                        colors = ButtonDefaults.buttonColors(containerColor = Warning, contentColor = Color.Black),
                    ) {
                        Text(
                            "Elite\n${coins.rates.eliteMonth} coins",
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // This button sits outside the if/else, so it is composed in both branches.
            OutlinedButton(onClick = { openSupportChat(context, coins) }) {
                Text("Is there an issue? Message our support team.")
            }
        }
    }
}
