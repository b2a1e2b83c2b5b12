package app.api

import app.api.KeyedRequest
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Background warm-up: starts every load concurrently and waits for all of them. */
internal class ScanAllLoader(
    private val holder: KeyedRequest,
    private val forceRefresh: Boolean,
) {
    /**
     * As an extension on the caller's scope, every async below is a child of that scope and is
     * cancelled with it.
     */
    suspend operator fun CoroutineScope.invoke() {
        // The four task calls are not wrapped, so a failure in any of them propagates out of this
        // call.
        awaitAll(
            async { refreshUserTask(holder) },
            async { loadConfigTask(holder, forceRefresh) },
            async { refreshAlertsTask(holder) },
            async { syncPendingTokenTask(holder) },
            // Pre-warm the 1h scans through the cache; failures are kept in the Result.
            async {
                runCatching {
                    // Unlike loadConfigTask, these cached loads never receive forceRefresh.
                    holder.loadCached<ScanResult>("scan:crypto:1h", 0L, true) {
                        holder.api.fetchScan("crypto", "1h")
                    }
                }
            },
            async {
                runCatching {
                    holder.loadCached<ScanResult>("scan:forex:1h", 0L, true) {
                        holder.api.fetchScan("forex", "1h")
                    }
                }
            },
            // Pre-warm the calendar list.
            async {
                runCatching {
                    holder.loadCached<CalendarList>("calendar", 0L, true) {
                        holder.api.fetchCalendar(null)
                    }
                }
            },
        )
    }
}
