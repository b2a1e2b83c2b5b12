package app.notify

suspend fun fetchRemoteState(store: AlertContext) = store.api.fetchRemoteState()
