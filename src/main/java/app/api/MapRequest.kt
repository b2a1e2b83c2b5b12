/*
 * Submits an arbitrary field map to the API as one request body.
 */
package app.api

import app.repository.SessionRepository

class MapRequest(
    private val api: SessionRepository,
    private val body: Map<String, Any?>,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().submitFields(body)
}
