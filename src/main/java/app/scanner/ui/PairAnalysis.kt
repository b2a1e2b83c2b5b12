/*
 * A pair-analysis screen with its own state: the typed symbol, the timeframe and exchange, the
 * loaded report, a loading flag and the last error. Pressing the button clears the error, raises
 * loading and starts LoadPairReport in the composition's coroutine scope, handing it those state
 * holders to fill. Once report is set, two ReportContentLambda kinds draw it.
 */
package app.scanner.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalNavController
import app.promo.ReportContentLambda
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.PairReport
import kotlinx.coroutines.launch

/**
 * Pair analysis without a chosen pair (ScreenContentLambda variant 1): name the pair, and the AI pair report
 * (LoadPairReport) shows with its news, through ReportContentLambda kinds 1 and 2; the timeframe is the pair
 * route's default, "1h".
 */
@Composable
fun pairAnalysis() {
    val context = LocalContext.current
    val nav = LocalNavController.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    val symbol = remember { mutableStateOf("") }
    // Nothing on this screen writes tf or exchange, so every request goes out with "1h" and an
    // empty exchange.
    val tf = remember { mutableStateOf("1h") }
    val exchange = remember { mutableStateOf("") }
    val report = remember { mutableStateOf<PairReport?>(null) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<ApiException?>(null) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Each edit is trimmed and upper-cased before it is stored, so typing " btcusdt" stores
        // and shows "BTCUSDT".
        OutlinedTextField(
            symbol.value, { symbol.value = it.trim().uppercase() }, Modifier.fillMaxWidth(),
            label = { Text("Pair, e.g. BTCUSDT") }, singleLine = true,
        )
        // The button stays disabled while the symbol is blank, and it shows its loading look while
        // loading is true.
        UiComponents.PrimaryButton(
            "Analyze pair",
            {
                // These writes happen on the click itself, before the coroutine starts, so the
                // spinner appears and any old error disappears at once.
                loading.value = true
                error.value = null
                // The state holders themselves are passed rather than their values, so
                // LoadPairReport can write the report, the error and the loading flag back into
                // this screen.
                scope.launch { LoadPairReport(context, container, symbol, tf, exchange, report, loading, error, false) }
            },
            enabled = symbol.value.isNotBlank(),
            loading = loading.value,
        )
        // An error with a null message shows as an empty line.
        error.value?.let { Text(it.message ?: "", color = AppColors.negative) }
        // Both report parts appear only after a report has been stored. A later failed request
        // leaves the previous report on screen unless LoadPairReport clears it.
        report.value?.let {
            ReportContentLambda(it, 1, nav)(Unit)
            ReportContentLambda(it, 2, context)(Unit)
        }
    }
}
