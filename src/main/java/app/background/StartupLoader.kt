package app.background

import L.p3_2
import app.alert.AlertContext
import events.EventSource

// Collects the event stream for as long as the caller's scope lives.
internal suspend fun startupLoader(
    context: AlertContext,
    hostState: p3_2
): Nothing {
    (context.mutationProvider as EventSource).messages.collect { message ->
        hostState.showSnackbar(message)
    }
}
