package app.background

import app.alert.AlertContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The rating prompt's store refreshes as the jobs RefreshAction launches.

/** [cacheRefresher] */
class CacheRefresher(private val context: AlertContext, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cacheRefresher(context)
}

/** [cacheFlush] */
class CacheFlush(private val context: AlertContext, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cacheFlush(context)
}
