package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.alert.AlertContext
import app.api.DataStores
import app.background.Localizer.localize
import app.core.LocalNavController
import app.promo.UiComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A filter option: its id and its label. */
typealias CurrencyInfo = Pair<String, String>

/** A signal key as words: "whale_buy" → "Whale buy". */
fun humanizeSignalKey(key: String): String = key.replace('_', ' ').replaceFirstChar { it.uppercase() }

/** A screen header with back, subtitle and the help entry [contentId]. */
@Composable
fun renderPremiumPrompt(title: String, subtitle: String, contentId: String) {
    val nav = LocalNavController.current
    UiComponents.ScreenHeader(title, { nav.popBackStack() }, subtitle, contentId)
}

private val alertSourceLabels = mapOf(
    "whale" to "🐋 Whales", "ready" to "⏳ Getting ready", "flow" to "📊 Buying / selling", "moves" to "🚀 Unusual moves"
)

/** The elite activity-alert choices: which side, and which of the sources notify. */
@Composable
fun renderAlertPreferences(scope: CoroutineScope, repository: AlertContext, side: String, sources: Set<String>) {
    val prefs = repository.prefs
    Column {
        for ((value, label) in listOf("all" to "Buying & selling", "bullish" to "Only buying", "bearish" to "Only selling")) {
            Row(
                Modifier.fillMaxWidth().clickable { scope.launch { prefs.setAlertSide(value) } },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = side == value, onClick = null)
                Text(localize(label), fontSize = 14.sp)
            }
        }
        for (source in DataStores.alertKinds.keys) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(localize(alertSourceLabels[source] ?: source), Modifier.weight(1f), fontSize = 14.sp)
                Switch(
                    checked = source in sources,
                    onCheckedChange = { on -> scope.launch { prefs.setAlertSources(if (on) sources + source else sources - source) } },
                )
            }
        }
    }
}
