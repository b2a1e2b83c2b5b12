package app.notify

import app.alert.AlertContext

suspend fun fetchRemoteState(store: AlertContext) = store.api.fetchRemoteState()
