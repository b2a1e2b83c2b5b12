package app.scanner.ui

import androidx.compose.runtime.MutableState

suspend fun collectRates(data: t0.E_2, onRateChanged: MutableState<Float?>) {
    // Each value passed to the callback overwrites the state's current value.
    s.a1_2.d(data, null, { r -> onRateChanged.value = r }, 7)
}
