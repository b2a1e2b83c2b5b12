/*
 * Renders one of two spin-panel views, picked by kind. For kind 0, data must be a
 * MutableState<Boolean> busy flag, and the label is chosen from the busy flag, coins and
 * spinsLeft. For other kinds, data must be a CoinsSummary, drawn as three equal-width stat tiles
 * for balance, spins left and the per-spin reward range. A data type that does not match the kind
 * fails the cast at runtime.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.syririx.scanner.data.model.CoinsSummary

// kind 0 renders the spin button label, any other kind the coins summary row
internal class SpinPanelContent(
    private val data: Any,
    private val coins: Int,
    private val spinsLeft: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // An unchecked cast: a MutableState holding a non-Boolean fails only when value is
                // read.
                val busy = data as MutableState<Boolean>
                // The first matching case wins: busy, then no coins, then a countdown, then the
                // spin prompt. For example, busy false, coins 0 and spinsLeft 5 shows "All spins
                // used" because the coins check comes first. Busy false, coins 3 and spinsLeft 0
                // shows the spin prompt.
                when {
                    busy.value ->
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    coins <= 0 ->
                        Text(
                            app.background.Localizer.localize("All spins used — come back tomorrow"),
                            fontWeight = FontWeight.SemiBold,
                        )
                    spinsLeft > 0 ->
                        Text(
                            app.background.Localizer.localizeWithValue("Next spin in {n}s", spinsLeft),
                            fontWeight = FontWeight.SemiBold,
                        )
                    else ->
                        Text(
                            app.background.Localizer.localize("▶ Watch ad & SPIN"),
                            fontSize = 17.sp, fontWeight = FontWeight.Bold,
                        )
                }
            }
            else -> {
                val summary = data as CoinsSummary
                // Each tile has weight 1f, so the three share the row's width equally, with 8dp
                // gaps between them.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    statTile(
                        "🪙 " + app.background.Localizer.localize("Balance"),
                        formatCount(coins),
                        AppColors.primary,
                        Modifier.weight(1f),
                    )
                    statTile(
                        "🎡 " + app.background.Localizer.localize("Spins left"),
                        "$spinsLeft/${summary.spin.perDay}",
                        AppColors.secondary,
                        Modifier.weight(1f),
                    )
                    statTile(
                        "⭐ " + app.background.Localizer.localize("Per spin"),
                        "${summary.spin.wheel.minOrNull() ?: 0}–${summary.spin.wheel.maxOrNull() ?: 0}",
                        AppColors.tertiary,
                        Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
