package app.notify

import app.alert.AlertContext

/**
 * Works like fetchPageRecords, but the caller chooses the end bound. The page size stays 1.
 */
suspend fun fetchPagedRecords(
    store: AlertContext,
    key: String,
    end: Long
) = store.api.fetchPage(key, end, 1)
