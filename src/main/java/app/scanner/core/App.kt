package app.scanner.core

import app.alert.AlertContext
import app.repository.SessionRepository

/** The scanner's calls and the session repository, as the refresh coroutines reach them. */
class App(val scannerApi: ScannerApi, val repository: SessionRepository) {
    constructor(container: AlertContext) : this(ScannerApi(container.sessionRepository), container.sessionRepository)
}

/** The scanner's own calls. */
class ScannerApi(private val session: SessionRepository) {
    /** Drops the cached scans and watchlist scans, so that the scanner's next look fetches them anew. */
    suspend fun refresh(): Any? {
        session.clearCacheByPrefix("scan:")
        session.clearCacheByPrefix("watch:")
        return null
    }
}
