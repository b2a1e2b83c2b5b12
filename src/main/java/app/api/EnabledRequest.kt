/*
 * Sends an enabled or disabled flag to the API endpoint named by path, wrapped in an EnabledBody.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.EnabledBody

class EnabledRequest(
    private val api: SessionRepository,
    private val path: String,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().setEnabled(path, EnabledBody(enabled))
}
