package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

/**
 * The amount is passed as the raw string.
 */
private suspend fun convertSuspend(receiver: AlertContext, fromState: MutableState<String>, toState: MutableState<String>, amountState: MutableState<String>) =
    receiver.source.convert(fromState.value, toState.value, amountState.value)
