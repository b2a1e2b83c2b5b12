/*
 * Composable label whose shared nullable string state means something different per kind: 0 shows
 * it as the chosen instrument, 1 hands it to the empty-alerts action button, and any other kind
 * only checks it for null.
 */
package app.scanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.background.ActionButtonContent
import app.promo.UiComponents

/** Labels for the instrument button, the empty alerts list and the screenshot button, chosen by [kind]. */
class ActionLabelContent(
    private val labelState: MutableState<String?>,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            // Kind 0 needs a non-null value or the !! throws; a blank name shows the prompt
            // instead.
            0 -> { val inst = labelState.value!!; Text(if (inst.isBlank()) "Choose instrument" else inst + "  ·  change") }
            1 -> UiComponents.renderMessageBlock("No alerts yet", "Get notified about price levels, RSI, breakouts, unusual volume and trend changes — on crypto, forex, gold and indices.", action = ActionButtonContent(labelState, 7))
            else -> Text(if (labelState.value == null) "📷 Attach chart screenshot" else "📷 Change screenshot")
        }
    }
}
