package app.util

import app.api.ApiException
import app.network.apiCall
import kotlinx.coroutines.delay

/** Runs one API call, trying again twice (after 1 s, then 2 s) when the connection fails or the server errs (5xx). */
suspend fun <T> withRetry(block: suspend () -> T): T {
    var wait = 1_000L
    repeat(2) {
        try {
            return apiCall(block)
        } catch (e: ApiException) {
            if (e.status != 0 && e.status < 500) throw e
        }
        delay(wait)
        wait *= 2
    }
    return apiCall(block)
}
