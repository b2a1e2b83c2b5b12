/*
 * Asks the API service to refresh the current session.
 */
package app.api

import app.repository.SessionRepository

class SessionRequest(private val api: SessionRepository) {
    suspend operator fun invoke(): Any? =
        api.getApiService().refreshSession()
}
