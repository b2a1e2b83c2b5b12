/*
 * Changes the password by sending the current and new values together in one PasswordBody.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.PasswordBody

class PasswordRequest(
    private val api: SessionRepository,
    private val current: String,
    private val new: String,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().changePassword(PasswordBody(current, new))
}
