package app.scanner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syririx.scanner.data.model.CryptoHours

/** The crypto-hours chart as the hand-driven slots call it. */
fun cryptoHoursChart(hours: CryptoHours, modifier: Modifier?, composer: P.q_2, changed: Int) =
    composer.compose { cryptoHoursChart(hours, modifier) }

/** The crypto-hours load's content: the chart of the loaded [CryptoHours]. */
val cryptoVolumeContent: @Composable (Any?) -> Unit = { cryptoHoursChart(it as CryptoHours, null) }

/** A centred progress indicator filling the width ([kind] 0, [changed] and the modifier as the slot passes them). */
fun LoadingIndicator(kind: Int, changed: Int, composer: P.q_2, modifier: Modifier?) = composer.compose {
    Box((modifier ?: Modifier).fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** A picker row: the option's text, tapped to pick it. */
@Composable
fun OptionRow(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
    HorizontalDivider()
}
