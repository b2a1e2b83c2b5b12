/*
 * Runs the AI chart analyzer: the user picks a picture, types a pair and timeframe, and sends them
 * for analysis, while the day's quota enables or disables the button. State lives in remembered
 * MutableStates that coroutine classes write to. QuotaLoadCoroutine fills the quota once, and
 * BitmapLoadCoroutine turns each newly picked image into a preview. ChartAnalysisCoroutine is
 * handed the prompt, result, quota, error and loading states for the request, and
 * AddBonusCoroutine runs after a rewarded ad. The composable itself only reads these states to
 * decide what to show.
 */
package app.scanner.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalNavController
import app.promo.ScreenComposables
import app.promo.UiComponents
import app.theme.AppColors
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.Quota
import kotlinx.coroutines.launch

/**
 * The AI chart analyzer: attach a chart picture, name the pair and timeframe, and the server's reading comes back
 * (trend, bias, levels, R:R); each analysis uses one of the day's allowance, and a rewarded ad adds one.
 */
@Composable
fun aiChartAnalyzer() {
    val context = LocalContext.current
    val nav = LocalNavController.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    val quota = remember { mutableStateOf<Quota?>(null) }
    val image = remember { mutableStateOf<Uri?>(null) }
    val preview = remember { mutableStateOf<Bitmap?>(null) }
    // Prompt and loading are nullable, so they are read through orEmpty() and == true.
    val prompt = remember { mutableStateOf<String?>("") }
    val result = remember { mutableStateOf<ChartAiResult?>(null) }
    val error = remember { mutableStateOf<ApiException?>(null) }
    val loading = remember { mutableStateOf<Boolean?>(false) }
    // Keyed on Unit, so the quota loads once each time the screen enters composition.
    LaunchedEffect(Unit) { QuotaLoadCoroutine(quota, container.repository).run() }
    // Keyed on the picked uri, so each new pick decodes a fresh preview; a null uri starts
    // nothing.
    LaunchedEffect(image.value) { image.value?.let { BitmapLoadCoroutine(context, it, preview).run() } }
    // A cancelled pick returns null, and the current picture stays.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) image.value = uri }
    Column(Modifier.fillMaxSize()) {
        UiComponents.ScreenHeader("AI Chart Analyzer", { nav.popBackStack() }, "Analyze any pair or upload a chart", "ai_chart")
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The remaining count appears only after the quota has loaded.
            quota.value?.let { Text("${it.aiChartLeft} left today", color = AppColors.textSecondary, fontSize = 13.sp) }
            OutlinedButton(onClick = { picker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(if (image.value == null) "📎 Attach a chart screenshot" else "📎 Change the picture")
            }
            preview.value?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxWidth().heightIn(max = 240.dp)) }
            OutlinedTextField(
                prompt.value.orEmpty(), { prompt.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Pair and timeframe, e.g. BTCUSDT 4h") }, singleLine = true,
            )
            // An unloaded quota counts as 0 left, which keeps the button disabled until the quota
            // arrives.
            val left = quota.value?.aiChartLeft ?: 0
            // The uri is captured in a local so the click uses the picture of this composition.
            val uri = image.value
            UiComponents.PrimaryButton(
                "Analyze chart",
                {
                    // Without a picture the click does nothing. Otherwise loading turns on and the
                    // old error clears before the coroutine starts, so the button shows progress
                    // at once.
                    if (uri != null) {
                        loading.value = true
                        error.value = null
                        scope.launch { ChartAnalysisCoroutine(context, uri, container, prompt, result, quota, error, loading).run() }
                    }
                },
                enabled = uri != null && left > 0,
                loading = loading.value == true,
            )
            // The ad offer shows only when the quota has loaded and is at zero or below; while the
            // quota is unknown, it stays hidden.
            if (quota.value != null && left <= 0) {
                // If findActivity returns null, the click does nothing. On a reward,
                // AddBonusCoroutine runs in the screen's scope, and the other two callbacks are
                // empty.
                OutlinedButton(
                    onClick = {
                        UiComponents.findActivity(context)?.let { activity ->
                            ads.AdsManager.showRewarded(activity, { scope.launch { AddBonusCoroutine(container, quota, loading, context).run() } }, {}, {})
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("🎬 Watch an ad for one more analysis") }
            }
            // Shows the error's message, or a fixed fallback when it has none.
            error.value?.let { Text(it.message ?: "Analysis failed", color = AppColors.negative) }
            // The result is drawn by ScreenComposables kind 1, invoked directly with the current
            // composer.
            result.value?.let { r -> UiComponents.SectionCard("Analysis") { ScreenComposables(1, r)(null, currentComposer, 0) } }
        }
    }
}
