package app.notify

import app.alert.AlertContext

suspend fun fetchEmptyKey(store: AlertContext) = store.api.fetchByKey("")
