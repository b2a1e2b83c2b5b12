package app.network

import app.api.ImageUploadRequest
import app.api.RewardRequest

/** Runs one app.api request (or call) through [apiCall] and hands back its result as the caller's type. */
object ApiCalls {
    suspend fun <T> execute(block: suspend () -> T): T = apiCall(block)

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(request: RewardRequest): T = apiCall { request() } as T

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(request: ImageUploadRequest): T = apiCall { request() } as T
}
