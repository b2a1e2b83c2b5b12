package app.api

import app.data.SyncRepository
import app.network.Api
import app.repository.SessionRepository

/** What the app.api request tasks run against: the API, the settings store and the session's cache. */
class KeyedRequest(val api: Api, val repository: SyncRepository, val session: SessionRepository) {
    suspend fun <T : Any> loadCached(key: String, maxAgeMs: Long, force: Boolean, loader: suspend () -> T): T =
        session.load(key, maxAgeMs, force, loader)
}

suspend fun refreshUserTask(holder: KeyedRequest) = holder.session.refreshUser()

suspend fun loadConfigTask(holder: KeyedRequest, force: Boolean) = holder.session.loadConfig(force)

suspend fun refreshAlertsTask(holder: KeyedRequest) = holder.session.refreshAlerts()

fun syncPendingTokenTask(holder: KeyedRequest) = holder.session.syncPendingToken()
