/*
 * Works out a trade's position size from balance, risk percent, entry and stop, and shows it in a
 * Compose form. riskResult is a pure function. On every recomposition the screen parses each text
 * state to a Double and passes it in, so the figures follow the user's typing, and a null result
 * shows a hint instead of the cards. Mode, balance, risk, leverage and fee start from the locally
 * stored preset, while entry, stop and take profit start empty. RiskProSection renders the
 * liquidation and fee figures of a given result for a given mode.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContext
import app.background.Localizer
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.promo.UiComponents
import app.theme.AppColors
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

/** Maintenance margin of an isolated crypto position, as the estimate assumes it. */
private const val MAINTENANCE_MARGIN = 0.005

/**
 * Sizes a trade that risks [riskPct] % of [balance] between [entry] and [stop]: a stop below the entry is a long.
 * "crypto" sizes in coins, with margin at [leverage], the isolated liquidation price and fees of [feePct] % a side;
 * any other mode sizes in forex lots (100,000 units, a pip worth $10 a lot; pip 0.01 from a price of 20 up).
 * Targets sit at 1, 2 and 3 times the stop distance; [takeProfit] on the profit side gives the risk/reward.
 * Null when a figure is missing, not positive, or the stop equals the entry.
 */
fun riskResult(
    mode: String,
    balance: Double?,
    riskPct: Double?,
    entry: Double?,
    stop: Double?,
    takeProfit: Double?,
    leverage: Double?,
    feePct: Double?,
): RiskResult? {
    // Any missing required figure ends the calculation here; take profit, leverage and fee are
    // optional.
    if (balance == null || riskPct == null || entry == null || stop == null) return null
    // A stop equal to the entry would make the distance zero, and the size below would then divide
    // by zero.
    if (balance <= 0 || riskPct <= 0 || entry <= 0 || stop <= 0 || stop == entry) return null
    val long = stop < entry
    // sign turns every profit-side offset into one formula: +1 for a long, -1 for a short.
    val sign = if (long) 1 else -1
    // For example, a balance of 10,000 at 1 % risks 100 USD.
    val riskUsd = balance * riskPct / 100
    val distance = abs(entry - stop)
    val crypto = mode == "crypto"
    // An entry of 1.1000 uses a pip of 0.0001; an entry of 150.00 uses 0.01.
    val pip = if (entry >= 20) 0.01 else 0.0001
    // Crypto: coins = risk / distance, so 100 USD over a 2,000 stop distance is 0.05 coins. Forex:
    // risk / (pips × $10) in lots, times 100,000 units; 100 USD with a 50-pip stop is 0.2 lots, or
    // 20,000 units.
    val units = if (crypto) riskUsd / distance else riskUsd / (distance / pip * 10) * 100_000
    // In forex the unit count itself is taken as the notional in USD.
    val notional = units * if (crypto) entry else 1.0
    // Zero or negative leverage counts as none, so no margin or liquidation is computed.
    val lev = leverage?.takeIf { it > 0 }
    // For a long at 50,000 with 10x: 50,000 × (1 − 0.1 + 0.005) = 45,250. A short flips both signs
    // and gives 54,750.
    val liquidation = if (crypto && lev != null) entry * (1 - sign / lev + sign * MAINTENANCE_MARGIN) else null
    // A take profit on the losing side of the entry leaves rr null. Entry 100, stop 95 and TP 110
    // give rr = 10 / 5 = 2.
    val rr = takeProfit?.takeIf { (it - entry) * sign > 0 }?.let { abs(it - entry) / distance }
    // liqWarning is set when the stop is at or past the liquidation price, so liquidation would
    // come first. Fees count the notional twice, once to open and once to close. Each target is
    // entry + sign × k × distance.
    return RiskResult(
        side = if (long) "Long" else "Short",
        riskUsd = riskUsd,
        distance = distance,
        distanceLabel = if (crypto) {
            // The percent is of the entry, so a 2,000 distance on 50,000 reads as (4.00%).
            UiComponents.formatCryptoPrice(distance) + String.format(Locale.US, " (%.2f%%)", distance / entry * 100)
        } else {
            // Locale.US keeps a dot as the decimal mark, whatever the device locale.
            String.format(Locale.US, "%.1f pips", distance / pip)
        },
        sizeLabel = if (crypto) "Position size" else "Lot size",
        sizeValue = if (crypto) UiComponents.formatCryptoPrice(units) + " coins" else String.format(Locale.US, "%.2f lots", units / 100_000),
        notionalUsd = notional,
        marginUsd = lev?.let { notional / it },
        liquidation = liquidation,
        liqWarning = liquidation != null && (stop - liquidation) * sign <= 0,
        feesUsd = if (crypto) feePct?.let { notional * it / 100 * 2 } else null,
        targets = (1..3).map { "Target 1:$it" to entry + sign * it * distance },
        rr = rr,
        profitAtTp = rr?.let { it * riskUsd },
    )
}

/** The risk calculator: balance, risk %, entry, stop (and take profit, leverage, fees) give the size and what is at stake; the preset is saved locally. */
@Composable
fun RiskCalculatorScreen() {
    val navController = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    val isPremium = LocalIsPremium.current
    val scope = rememberCoroutineScope()
    // remember reads the preset only on the first composition, so a later save does not reset the
    // fields on screen.
    val preset = remember { container.localStore.getPreset().value }
    val mode = remember { mutableStateOf<String?>(preset.mode) }
    val balance = remember { mutableStateOf<String?>(preset.balance) }
    val riskPct = remember { mutableStateOf<String?>(preset.riskPct) }
    val leverage = remember { mutableStateOf<String?>(preset.leverage) }
    val feePct = remember { mutableStateOf<String?>(preset.feePct) }
    // Entry, stop and take profit are not part of the preset and start empty.
    val entry = remember { mutableStateOf<String?>("") }
    val stop = remember { mutableStateOf<String?>("") }
    val takeProfit = remember { mutableStateOf<String?>("") }
    val crypto = mode.value == "crypto"
    Column(Modifier.fillMaxSize().imePadding().verticalScroll(rememberScrollState())) {
        UiComponents.ScreenHeader("Risk Calculator", { navController.popBackStack() }, "Position size from your risk")
        // A null mode both displays and computes as crypto.
        UiComponents.renderOptionSelector(listOf("crypto" to "Crypto", "forex" to "Forex"), mode.value ?: "crypto", { mode.value = it })
        Column(Modifier.padding(16.dp)) {
            NumberField("Account balance ($)", balance)
            NumberField("Risk per trade (%)", riskPct)
            NumberField("Entry price", entry)
            NumberField("Stop loss", stop)
            NumberField("Take profit (optional)", takeProfit)
            // When hidden, leverage and fee keep their values in state and are still passed to
            // riskResult.
            if (crypto) {
                NumberField("Leverage (x)", leverage)
                NumberField("Fee per side (%)", feePct)
            }
            // SavePresetTask gets the mode, balance, risk, leverage and fee states; entry, stop
            // and take profit are not saved.
            UiComponents.PrimaryButton(
                "Save as default",
                { scope.launch { SavePresetTask(container, mode, balance, riskPct, leverage, feePct)() } },
            )
            // Text that does not parse as a number becomes null, which riskResult treats as
            // missing.
            val result = riskResult(
                mode.value ?: "crypto", balance.value?.toDoubleOrNull(), riskPct.value?.toDoubleOrNull(),
                entry.value?.toDoubleOrNull(), stop.value?.toDoubleOrNull(), takeProfit.value?.toDoubleOrNull(),
                leverage.value?.toDoubleOrNull(), feePct.value?.toDoubleOrNull(),
            )
            if (result == null) {
                Text(Localizer.localize("Enter the balance, risk, entry and a stop away from the entry."), color = AppColors.muted, fontSize = 13.sp)
            } else {
                UiComponents.SectionCard("Your position") { RiskSummaryContent(result, 0)() }
                UiComponents.SectionCard("Targets") { RiskSummaryContent(result, 1)() }
                // The first argument is true for non-premium users; the cast hands mode on as a
                // MutableState<Any?>.
                @Suppress("UNCHECKED_CAST")
                GoldReportLambda(!isPremium, result, mode as MutableState<Any?>, 1)(null)
            }
        }
    }
}

/** A decimal input bound to [value]. */
@Composable
private fun NumberField(label: String, value: MutableState<String?>) {
    // A null value shows as an empty field, and each keystroke is stored unparsed.
    OutlinedTextField(
        value = value.value ?: "",
        onValueChange = { value.value = it },
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        label = { Text(Localizer.localize(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
    )
}

/** The calculator's pro figures: the crypto liquidation estimate with its warning, and the fees. */
@Composable
fun RiskProSection(result: RiskResult, mode: State<Any?>) {
    Column {
        // Only the mode value "crypto" shows the liquidation line and its warning.
        if (mode.value == "crypto") {
            UiComponents.renderLabelValue("Est. liquidation price", result.liquidation?.let { UiComponents.formatPrice(it) } ?: "—", AppColors.warning)
            if (result.liqWarning) {
                Text("⚠️ " + Localizer.localize("Your stop is beyond the liquidation price — lower the leverage."), color = AppColors.warning, fontSize = 13.sp)
            }
        }
        // Fees show a dash when the result has none, as in forex mode or when no fee was entered.
        UiComponents.renderLabelValue("Est. fees (open + close)", result.feesUsd?.let { "$" + UiComponents.formatDecimal(it, 2) } ?: "—")
        Text(Localizer.localize("Estimate for isolated margin with ~0.5% maintenance margin. Check your exchange for exact values."), color = AppColors.muted, fontSize = 11.sp)
    }
}
