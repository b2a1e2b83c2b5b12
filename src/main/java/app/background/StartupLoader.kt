package app.background

import androidx.compose.material3.SnackbarHostState
import app.alert.AlertContext
import events.EventSource

// Collects the event stream for as long as the caller's scope lives.
internal suspend fun startupLoader(
    context: AlertContext,
    hostState: SnackbarHostState
): Nothing {
    (context.mutationProvider as EventSource).messages.collect { message ->
        hostState.showSnackbar(message)
    }
}
