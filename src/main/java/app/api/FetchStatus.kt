/*
 * Reads the status with a single API call, with no retry or caching.
 */
package app.api

import app.api.KeyedRequest

internal class FetchStatus(private val holder: KeyedRequest) {
    suspend operator fun invoke(): StatusResponse = holder.api.fetchStatus()
}
