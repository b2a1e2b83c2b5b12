/*
 * Registers a new user by passing a prepared SignupBody to the API service.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.SignupBody

class SignupRequest(
    private val api: SessionRepository,
    private val body: SignupBody,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().signUp(body)
}
