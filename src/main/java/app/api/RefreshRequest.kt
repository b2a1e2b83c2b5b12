/*
 * Requests a new token from the API service through the session repository.
 */
package app.api

import app.repository.SessionRepository

class RefreshRequest(private val api: SessionRepository) {
    suspend operator fun invoke(): Any? =
        api.getApiService().refreshToken()
}
