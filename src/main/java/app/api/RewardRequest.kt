/*
 * Redeems a reward by sending the given code wrapped in a RewardBody.
 */
package app.api

import app.repository.SessionRepository
import com.syririx.scanner.data.model.RewardBody

class RewardRequest(
    private val api: SessionRepository,
    private val code: String,
) {
    suspend operator fun invoke(): Any? =
        api.getApiService().reward(RewardBody(code))
}
