package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.api.LoadableSource
import app.alert.AlertContext

/**
 * The amount is passed as the raw string. A source that is not a LoadableSource fails the cast.
 */
private suspend fun convertSuspend(receiver: AlertContext, fromState: MutableState<String>, toState: MutableState<String>, amountState: MutableState<String>) =
    (receiver.source as LoadableSource).convert(fromState.value, toState.value, amountState.value)
