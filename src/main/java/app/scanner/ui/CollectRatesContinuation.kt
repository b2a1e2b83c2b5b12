/*
 * Hands pointer input to a callback that stores each received rate in onRateChanged.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState

suspend fun collectRates(data: androidx.compose.ui.input.pointer.PointerInputScope, onRateChanged: MutableState<Float?>) {
    s.a1_2.d(data, null, { r -> onRateChanged.value = r }, 7)
}
