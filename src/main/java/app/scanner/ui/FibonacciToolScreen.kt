package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Detail
import app.promo.UiComponents
import app.core.LocalIsPremium
import app.core.LocalNavController
import app.alert.AlertContext
import app.theme.AppColors.muted as MutedText

object FibonacciToolScreen {
    /**
     * Ratios in ascending order; 0.0 and 1.0 map onto the swing endpoints, so the first and last
     * rows repeat the swing high and low as anchors.
     */
    @JvmField
    val retracementRatios = listOf(0.0, 0.236, 0.382, 0.5, 0.618, 0.786, 1.0)

    /**
     * Every ratio is above 1.0, so each target lies beyond the endpoint the trend moves toward:
     * past the high in an uptrend, below the low in a downtrend.
     */
    @JvmField
    val extensionRatios = listOf(1.272, 1.618, 2.0, 2.618)

    /**
     * Lays out the header, the tab row and the selected tab's body in one full-size column padded
     * below the status bar.
     */
    @JvmStatic
    @Composable
    fun toolContent() {
        val navController = LocalNavController.current
        // Tab index 0 to 2, kept by rememberSaveable across configuration changes.
        var selectedTab by rememberSaveable { mutableStateOf(0) }

        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // The back callback pops this screen off the navigation back stack.
            UiComponents.renderScreenHeader("Fibonacci & levels", { navController.popBackStack() }) {}

            TabRow(
                selectedTabIndex = selectedTab,
                containerColor = MaterialTheme.colorScheme.background
            ) {
                // Title order must match the when branches below: 0 is Levels, 1 is Fibonacci, 2
                // is Pivots.
                listOf("Levels", "Fibonacci", "Pivots").forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        text = { Text(title) }
                    )
                }
            }

            // Only the selected tab is composed; any index other than 0 or 1 falls through to
            // pivots.
            when (selectedTab) {
                0 -> detailLevelsTab()
                1 -> retracementTab()
                else -> pivotTab()
            }
        }
    }

    @JvmStatic
    @Composable
    fun retracementTab() {
        // Inputs are held as raw text so partial entries such as "12." survive editing; parsing
        // happens below.
        var high by rememberSaveable { mutableStateOf("") }
        var low by rememberSaveable { mutableStateOf("") }
        // Only "up" is tested below, so any other value is treated as a downtrend.
        var direction by rememberSaveable { mutableStateOf("up") }

        // Null for empty or malformed text such as "1.2.3", which the input filter still lets
        // through.
        val swingHigh = high.toDoubleOrNull()
        val swingLow = low.toDoubleOrNull()

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            UiComponents.renderOptionSelector(
                listOf("up" to "Uptrend (low → high)", "down" to "Downtrend (high → low)"),
                direction,
                { direction = it },
                null,
                null,
                PaddingValues(0.dp)
            )

            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                swingInputField("Swing high", high, Modifier.weight(1f)) { high = it }
                swingInputField("Swing low", low, Modifier.weight(1f)) { low = it }
            }

            // Requires both values to parse and high to be strictly above low; equal values would
            // give a zero range and collapse every level onto one price.
            if (swingHigh != null && swingLow != null && !(swingHigh <= swingLow)) {
                // Positive because of the check above; for example high 110 and low 100 give range
                // 10.
                val range = swingHigh - swingLow

                UiComponents.renderSectionCard(
                    title = "Retracements",
                    content = {
                        Column {
                            retracementRatios.forEach { ratio ->
                                val level = if (direction == "up") {
                                    // Uptrend pullbacks are measured down from the high: ratio
                                    // 0.618 with range 10 gives 110 − 6.18 = 103.82.
                                    swingHigh - range * ratio
                                } else {
                                    // Downtrend bounces are measured up from the low: ratio 0.618
                                    // gives 100 + 6.18 = 106.18.
                                    swingLow + range * ratio
                                }

                                // The label is the ratio formatted as a percent; the level goes
                                // through formatNumber with true.
                                UiComponents.renderFieldRow(
                                    label = UiComponents.formatPercent(ratio),
                                    value = UiComponents.formatNumber(level, true)
                                )
                            }
                        }
                    }
                )

                UiComponents.renderSectionCard(
                    title = "Extensions (targets)",
                    content = {
                        Column {
                            extensionRatios.forEach { ratio ->
                                val target = if (direction == "up") {
                                    // Uptrend targets project from the low: 1.618 gives 100 +
                                    // 16.18 = 116.18, above the high.
                                    swingLow + range * ratio
                                } else {
                                    // Downtrend targets project down from the high: 1.618 gives
                                    // 110 − 16.18 = 93.82, below the low.
                                    swingHigh - range * ratio
                                }

                                UiComponents.renderFieldRow(
                                    label = UiComponents.formatPercent(ratio),
                                    value = UiComponents.formatNumber(target, true)
                                )
                            }
                        }
                    }
                )

                // This text restates the branches used in the two loops above, so a change to
                // either calculation needs the matching text changed as well.
                Text(
                    if (direction == "up") {
                        "Formula: level = High − (High − Low) × ratio · extension = Low + (High − Low) × ratio"
                    } else {
                        "Formula: level = Low + (High − Low) × ratio · extension = High − (High − Low) × ratio"
                    },
                    color = MutedText,
                    fontSize = 12.sp
                )
            } else {
                // Shown for empty, malformed or non-increasing inputs; negative prices cannot be
                // typed because the minus sign is filtered out.
                Text("Enter a swing high greater than the swing low.", color = MutedText)
            }
        }
    }

    /**
     * Three inputs feed Classic, Fibonacci and Camarilla cards that all derive from one pivot and
     * one range.
     */
    @JvmStatic
    @Composable
    fun pivotTab() {
        var high by rememberSaveable { mutableStateOf("") }
        var low by rememberSaveable { mutableStateOf("") }
        var close by rememberSaveable { mutableStateOf("") }

        val highValue = high.toDoubleOrNull()
        val lowValue = low.toDoubleOrNull()
        val closeValue = close.toDoubleOrNull()

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text("Use the previous day's high, low and close.", color = MutedText)

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                swingInputField("High", high, Modifier.weight(1f)) { high = it }
                swingInputField("Low", low, Modifier.weight(1f)) { low = it }
                swingInputField("Close", close, Modifier.weight(1f)) { close = it }
            }

            // Same guard as the retracement tab plus the close; the close is not required to lie
            // between low and high.
            if (highValue != null && lowValue != null && closeValue != null && highValue > lowValue) {
                // The pivot is the mean of high, low and close: H 110, L 100, C 105 gives (105 +
                // 210) / 3 = 105.
                val pivot = (closeValue + (lowValue + highValue)) / 3
                // The range feeds Classic R2 and S2 and every Fibonacci and Camarilla offset.
                val range = highValue - lowValue

                UiComponents.renderSectionCard(
                    title = "Classic",
                    content = {
                        Column {
                            // Rows run from highest resistance to lowest support; with pivot 105
                            // and range 10: R1 = 210 − 100 = 110, S1 = 210 − 110 = 100, R2 = 115,
                            // S2 = 95, R3 = 110 + 2 × 5 = 120, S3 = 100 − 2 × 5 = 90.
                            listOf(
                                "R3" to highValue + 2 * (pivot - lowValue),
                                "R2" to pivot + range,
                                "R1" to 2 * pivot - lowValue,
                                "Pivot" to pivot,
                                "S1" to 2 * pivot - highValue,
                                "S2" to pivot - range,
                                "S3" to lowValue - 2 * (highValue - pivot)
                            ).forEach { (label, value) ->
                                UiComponents.renderFieldRow(
                                    label = label,
                                    value = UiComponents.formatNumber(value, true)
                                )
                            }
                        }
                    }
                )

                UiComponents.renderSectionCard(
                    title = "Fibonacci",
                    content = {
                        Column {
                            // Offsets the same pivot by fractions of the range, symmetric around
                            // it: R1 = 105 + 3.82 = 108.82, S1 = 101.18, and R3 and S3 match
                            // Classic R2 and S2 at 115 and 95.
                            listOf(
                                "R3" to pivot + range,
                                "R2" to pivot + 0.618 * range,
                                "R1" to pivot + 0.382 * range,
                                "Pivot" to pivot,
                                "S1" to pivot - 0.382 * range,
                                "S2" to pivot - 0.618 * range,
                                "S3" to pivot - range
                            ).forEach { (label, value) ->
                                UiComponents.renderFieldRow(
                                    label = label,
                                    value = UiComponents.formatNumber(value, true)
                                )
                            }
                        }
                    }
                )

                UiComponents.renderSectionCard(
                    title = "Camarilla",
                    content = {
                        Column {
                            // Centred on the close rather than the pivot, with no pivot row; range
                            // × 1.1 is scaled by 1/2, 1/4, 1/6 and 1/12. With close 105 and range
                            // 10: R4 = 105 + 5.5 = 110.5, R1 ≈ 105.92, S4 = 99.5.
                            listOf(
                                "R4" to closeValue + range * 1.1 / 2,
                                "R3" to closeValue + range * 1.1 / 4,
                                "R2" to closeValue + range * 1.1 / 6,
                                "R1" to closeValue + range * 1.1 / 12,
                                "S1" to closeValue - range * 1.1 / 12,
                                "S2" to closeValue - range * 1.1 / 6,
                                "S3" to closeValue - range * 1.1 / 4,
                                "S4" to closeValue - range * 1.1 / 2
                            ).forEach { (label, value) ->
                                UiComponents.renderFieldRow(
                                    label = label,
                                    value = UiComponents.formatNumber(value, true)
                                )
                            }
                        }
                    }
                )
            } else {
                Spacer(Modifier.height(4.dp))
                Text("Enter all three values (high must be above low).", color = MutedText)
            }
        }
    }

    /**
     * Shows a symbol button, a section selector and the load state of a detail fetch keyed by
     * symbol, label and section.
     */
    @JvmStatic
    @Composable
    fun detailLevelsTab() {
        // Used for the paywall route and passed on to detailLevelsContent.
        val navController = LocalNavController.current
        // Its fetchDetail call supplies the cached data below.
        val repository = AlertContext.get(LocalContext.current)
        val isPremium = LocalIsPremium.current
        var symbol by rememberSaveable { mutableStateOf("") }
        // The text shown on the symbol button; it is also part of the fetch key and the fetch
        // call.
        var symbolLabel by rememberSaveable { mutableStateOf("") }
        var section by rememberSaveable { mutableStateOf("") }
        // Plain remember rather than rememberSaveable, so after a configuration change the picker
        // starts closed while the symbol and section are restored.
        var showSymbolDialog by remember { mutableStateOf(false) }

        // Cached for one minute per symbol and section
        val detailState = UiComponents.rememberCachedFetch(
            "detail:$symbol:$symbolLabel:$section",
            Detail::class.java,
            60_000L
        ) { repository.fetchDetail(symbol, symbolLabel, section) }

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                OutlinedButton(
                    onClick = { showSymbolDialog = true },
                    modifier = Modifier.weight(1f)
                ) {
                    // Shows a prompt until a symbol has been picked.
                    Text(symbolLabel.ifEmpty { "Pick a symbol" })
                }
            }

            // The fourth argument returns true for non-premium users, and the fifth opens the
            // "paywall" route.
            UiComponents.renderOptionSelector(
                detailOptions,
                section,
                { section = it },
                { !isPremium },
                { navController.navigate("paywall") }
            )

            // The loaded Detail is handed on together with the current symbol, label and section.
            UiComponents.renderLoadState(detailState) { detail ->
                detailLevelsContent(detail, symbol, symbolLabel, section, navController)
            }
        }

        if (showSymbolDialog) {
            // Dismissing only closes the dialog; a selection first sets the symbol and label,
            // which changes the cache key above, and then closes it.
            symbolPickerDialog(symbol, { showSymbolDialog = false }) { newSymbol, newLabel ->
                symbol = newSymbol
                symbolLabel = newLabel
                showSymbolDialog = false
            }
        }
    }

    /**
     * The caller owns the text; this only forwards filtered input to onValueChange.
     */
    @JvmStatic
    @Composable
    fun swingInputField(
        label: String,
        value: String,
        modifier: Modifier,
        onValueChange: (String) -> Unit
    ) {
        // The filter runs before the caller's setter, so stored text never holds letters, signs or
        // commas. Multiple dots can still pass and then parse to null, and the decimal keyboard
        // alone would not stop pasted text.
        TextField(
            value = value,
            // keep only the characters of a decimal number
            onValueChange = { input -> onValueChange(input.filter { it.isDigit() || it == '.' }) },
            modifier = modifier,
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
    }
}
