/*
 * Renders a height-capped, scrollable form for setting up an alert: a condition button, a radio
 * list of alert types, and optional timeframe, threshold and error sections. The caller owns every
 * MutableState passed in, and this composable only reads and writes those holders, so values
 * survive recomposition only as long as the caller keeps them. Tapping a type writes
 * selectedIdState and clears thresholdState. The timeframe and threshold sections are driven by
 * the separate selectedAlert argument, which the caller supplies and keeps matched to the selected
 * id. Premium-only types and timeframes navigate to a paywall route instead of changing state.
 */
package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syririx.scanner.data.model.AlertType
import app.theme.AppColors.muted as ThemeGray
import app.theme.AppColors.premium as ThemePremium
import app.theme.AppColors.negative as ThemeError
import app.promo.UiComponents.renderOptionSelector as TimeframeSelector

@Composable
fun AlertFormContent(
    alerts: List<AlertType>,
    selectedAlert: AlertType?,
    isPremium: Boolean,
    navController: NavController,
    showPickerState: MutableState<Boolean>,
    conditionState: MutableState<String>,
    selectedIdState: MutableState<String>,
    thresholdState: MutableState<String>,
    timeframeState: MutableState<String>,
    assetKindState: MutableState<String>,
    errorState: MutableState<String?>
) {

    // heightIn caps the column at 520dp, and verticalScroll lets a longer list scroll inside that
    // cap instead of growing the form.
    Column(
        modifier = Modifier
            .heightIn(max = 520.dp)
            .verticalScroll(rememberScrollState()),
    ) {

        // The click only sets showPickerState to true; nothing in this composable sets it back to
        // false, so whatever reads the flag must also clear it.
        OutlinedButton(
            onClick = { showPickerState.value = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(conditionState.value)
        }

        Spacer(Modifier.size(8.dp))

        Text(
            "Condition",
            fontWeight = FontWeight.SemiBold,
        )

        // The filter below hides every cryptoOnly type unless assetKind is exactly "crypto". For
        // example, "stock" drops them, while types that are not cryptoOnly are always listed.
        val assetKind = assetKindState.value

        // ----------------------------------------
        // LIST ALERTS
        // ----------------------------------------
        alerts
            .filter { !(it.cryptoOnly && assetKind != "crypto") }
            .forEach { type ->

                val premiumLocked = type.premium && !isPremium

                // The click handler sits on the whole row, so tapping the label or the lock icon
                // counts the same as tapping the radio button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Locked types lead to the upgrade screen instead of being selected
                            if (premiumLocked) {
                                // The type id is appended to the route, so a locked type with id
                                // "x" navigates to "paywall?source=alert_type_x". Selection state
                                // is left untouched.
                                navController.navigate("paywall?source=alert_type_" + type.id)
                            } else {
                                selectedIdState.value = type.id
                                // Clearing the threshold keeps a number typed for the previous
                                // type from carrying over to the new one.
                                thresholdState.value = ""
                            }
                        }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // With onClick null the radio button only displays state, and the row's click
                    // handler does the work. Checked means its id equals selectedIdState, whether
                    // that id was set here or by the caller.
                    RadioButton(
                        selected = selectedIdState.value == type.id,
                        onClick = null
                    )

                    Spacer(Modifier.width(6.dp))

                    Text(
                        text = "${type.emoji} ${type.label}",
                        modifier = Modifier
                            .weight(1f),
                        color = if (premiumLocked) ThemeGray else MaterialTheme.colorScheme.onSurface,
                    )

                    if (premiumLocked) {

                        Icon(
                            LockIcon,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = ThemePremium
                        )
                    }
                }

            }

        // ----------------------------------------
        // TIMEFRAME
        // ----------------------------------------
        if (selectedAlert?.tf == true) {

            // This section appears only when selectedAlert is non-null and its tf flag is true, so
            // a null selection hides it.
            Spacer(Modifier.size(6.dp))

            Text(
                "Timeframe",
                fontWeight = FontWeight.SemiBold,
            )

            // isLocked ignores its input and returns !isPremium, so for non-premium users every
            // option is treated as locked and leads to the paywall.
            TimeframeSelector(
                options = timeframes,
                selected = timeframeState.value,
                onSelect = { timeframeState.value = it },
                isLocked = { !isPremium },
                onLockedSelect = { navController.navigate("paywall?source=alert_tf") },
                contentPadding = PaddingValues(0.dp)
            )
        }

        // ----------------------------------------
        // THRESHOLD
        // ----------------------------------------
        if (selectedAlert?.threshold == true) {

            // This section appears only when selectedAlert has threshold set to true, and a null
            // selection hides it.
            Spacer(Modifier.size(6.dp))

            // The text stays a raw string. The Decimal keyboard is only an input hint and does not
            // filter what is typed, so the value is not parsed or checked here. The label is
            // chosen from the selected id.
            TextField(
                value = thresholdState.value,
                onValueChange = { thresholdState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { ThresholdLabel(selectedIdState.value) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
            )
        }

        // ----------------------------------------
        // ERROR
        // ----------------------------------------
        if (errorState.value != null) {

            // The !! is covered by the null check just above, since both reads happen in the same
            // composition.
            Text(
                text = errorState.value!!,
                modifier = Modifier.padding(top = 6.dp),
                color = ThemeError
            )
        }
    }
}
