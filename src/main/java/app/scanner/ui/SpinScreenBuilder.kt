/*
 * Renders one block of the coins screen from a CoinsSummary, chosen by the integer kind given at
 * construction. Kinds 0 to 5 and 9 each draw a single text or a list: history rows, prize chips,
 * plan prices, remaining spins, rules and the spin average. Kinds 7, 8 and 10 wrap kinds 5, 0 and
 * 1 in a titled SectionCard by building a fresh SpinScreenBuilder with that kind and invoking it.
 * Kind 6 hands off to coinsSummary. Any other kind draws the balance header with two reward rows.
 * The summary is only read, so one instance can back many builders.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.formatUtcDate as formatDate
import app.background.Localizer.localize as localized
import app.background.Localizer.localizeWithValue as localizedCount
import com.syririx.scanner.data.model.CoinsSummary
import app.scanner.ui.colorPalette as prizeColors
import app.scanner.ui.countBadge as PrizeChip
import app.scanner.ui.progressRow as rewardRow

/** Content blocks of the coins screen; [kind] selects which one is drawn. */
class SpinScreenBuilder(
    private val summary: CoinsSummary,
    private val kind: Int,
) {

    /**
     * Emits the composable content for kind; nesting goes only one level deep, because kinds 7, 8
     * and 10 build kinds 5, 0 and 1, and none of those build another builder.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Dividers go only between rows because index 0 gets none, so three transactions
                // give two dividers and an empty history draws nothing at all.
                for ((index, tx) in summary.history.withIndex()) {
                    if (index > 0) {
                        HorizontalDivider()
                    }
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            // A blank or whitespace-only note falls back to the transaction kind,
                            // so a note of " " with kind "spin" shows "spin".
                            val label = tx.note.takeIf { s -> s.isNotBlank() } ?: tx.kind
                            Text(label, fontSize = 13.sp)
                            Text(
                                text = formatDate("d MMM, HH:mm 'UTC'", tx.createdAt),
                                color = AppColors.Muted,
                                fontSize = 11.sp,
                            )
                        }
                        // The sign test is > 0 but the colour test is >= 0, so an amount of 0 gets
                        // no plus sign yet still takes the positive colour; the bound reference
                        // "+"::plus turns "5" into "+5".
                        Text(
                            text = formatCount(tx.amount).let(
                                (if (tx.amount > 0) "+" else "")::plus
                            ),
                            color = if (tx.amount >= 0) AppColors.Positive else AppColors.Negative,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }

            1 -> {
                // First five prizes in the top row, the rest below it
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The first five prizes fill the top row; with eight prizes the top row holds
                    // five and the bottom row three, and each row splits its width equally by
                    // weight.
                    for ((index, prize) in summary.spin.wheel.take(5).withIndex()) {
                        PrizeChip(prize, prizeColors[index % prizeColors.size], Modifier.weight(1f))
                    }
                }
                Spacer(Modifier.height(6.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for ((index, prize) in summary.spin.wheel.drop(5).withIndex()) {
                        // The colour index is offset by 5 so the palette carries on across rows
                        // instead of restarting: the sixth prize uses colour 5 modulo the palette
                        // size.
                        PrizeChip(prize, prizeColors[(index + 5) % prizeColors.size], Modifier.weight(1f))
                    }
                }
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Small prizes are common, big prizes are rare. Fake accounts or ad abuse = coins removed.",
                    color = AppColors.Muted,
                    fontSize = 11.sp,
                )
            }

            2 -> {
                // localizedCount fills {n} with the number of spins left today.
                Text(localizedCount("Spin now \u00b7 {n} spins left today", summary.spin.leftToday))
            }

            3 -> {
                // The plan name sits on the first line and the monthly price on the second,
                // centred; kind 4 repeats this layout for Elite.
                Text(
                    text = "Premium\n" +
                            formatCount(summary.rates.premiumMonth) +
                            " \uD83E\uDE99",
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }

            4 -> {
                Text(
                    text = "Elite \uD83D\uDC51\n" +
                            formatCount(summary.rates.eliteMonth) +
                            " \uD83E\uDE99",
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }

            5 -> {
                for (rule in summary.rules) {
                    Text(
                        text = "\u2022 " + rule,
                        modifier = Modifier.padding(vertical = 2.dp),
                        fontSize = 13.sp,
                    )
                }
            }

            6 -> {
                coinsSummary(summary)
            }

            7 -> {
                // Shows the rule list of kind 5 inside a card titled "How it works", passing the
                // card's receiver through as scope.
                SectionCard("How it works") { SpinScreenBuilder(summary, 5)(this) }
            }

            8 -> {
                SectionCard("History") { SpinScreenBuilder(summary, 0)(this) }
            }

            9 -> {
                // avgCoins is truncated by toInt before it is substituted, so an average of 4.9
                // shows as 4.
                Text(
                    text = localizedCount(
                        "Average \u2248 {n} coins per spin. Spins reset every day at 00:00 UTC.",
                        summary.spin.avgCoins.toInt(),
                    ),
                    color = AppColors.Muted,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }

            10 -> {
                SectionCard("Wheel prizes") { SpinScreenBuilder(summary, 1)(this) }
            }

            else -> {
                // Default branch: the balance header, with a large symbol beside a muted label and
                // the coin count in bold.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("\uD83E\uDE99", fontSize = 34.sp)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = localized("Your coins"),
                            color = AppColors.Muted,
                            fontSize = 12.sp,
                        )
                        Text(
                            text = formatCount(summary.coins),
                            color = AppColors.Coin,
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Each reward row gets the current balance together with one plan's monthly rate
                // and colour, Premium first and Elite second.
                rewardRow(
                    "Premium \u00b7 1 month",
                    summary.coins,
                    summary.rates.premiumMonth,
                    AppColors.Premium,
                )
                Spacer(Modifier.height(8.dp))
                rewardRow(
                    "Elite \u00b7 1 month",
                    summary.coins,
                    summary.rates.eliteMonth,
                    AppColors.Coin,
                )
            }
        }
    }
}
