package app.notify

import app.alert.AlertContext

/**
 * Any exception from fetchSession reaches the caller unchanged.
 */
suspend fun fetchSessionCall(store: AlertContext) = store.api.fetchSession()
