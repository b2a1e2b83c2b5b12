package app.scanner.ui

import app.scanner.core.App
import app.scanner.state.ContentHolder
import app.scanner.state.onDone

/**
 * Load response coroutine. Refreshes through the repository of [api], ignoring any failure,
 * then tells [client] that it is done.
 */
suspend fun loadResponse(api: App, client: ContentHolder) {
    // Refresh errors are swallowed, so onDone always runs afterwards.
    runCatching { api.repository.refreshAlerts() }
    client.onDone()
}
