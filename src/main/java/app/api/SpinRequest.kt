/*
 * Performs a spin by sending the given spin id in a SpinBody.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.SpinBody

class SpinRequest(
    private val api: SessionRepository,
    private val spinId: String,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().spin(SpinBody(spinId))
}
