/*
 * Asks the API service to look up the given contact string.
 */
package app.api

import app.repository.SessionRepository

class LookupRequest(
    private val api: SessionRepository,
    private val contact: String,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().lookup(contact)
}
