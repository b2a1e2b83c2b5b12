package app.notify

suspend fun fetchEmptyKey(store: AlertContext) = store.api.fetchByKey("")
