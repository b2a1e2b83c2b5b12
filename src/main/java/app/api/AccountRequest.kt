/*
 * Fetches the account through the session repository's API service when invoked.
 */
package app.api

import app.repository.SessionRepository

class AccountRequest(private val api: SessionRepository) {
    suspend operator fun invoke(): Any? =
        api.getApiService().account()
}
