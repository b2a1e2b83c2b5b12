/*
 * Sends a prepared ProfileBody to the API service to update the profile.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.ProfileBody

class ProfileRequest(
    private val api: SessionRepository,
    private val body: ProfileBody,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().updateProfile(body)
}
