/*
 * Passes the since value straight to the API, with no retry or caching.
 */
package app.api

import app.api.KeyedRequest

internal class FetchSince(private val holder: KeyedRequest, private val since: Long) {
    suspend operator fun invoke(): SinceResponse = holder.api.fetchSince(since)
}
