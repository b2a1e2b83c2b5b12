/*
 * Fetches the AI quota through RequestRunner.execute and stores it in quotaState; if the call
 * throws, runCatching turns it into null, which replaces any earlier quota.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import com.syririx.scanner.data.model.Quota
import app.network.ApiCalls as RequestRunner
import app.ai.AiService

class QuotaLoadCoroutine(
    private val quotaState: MutableState<Quota?>,
    private val aiService: AiService
) {
    suspend fun run() {
        val loadResult = runCatching {
            RequestRunner.execute {
                aiService.fetchQuota()
            }
        }
        quotaState.value = loadResult.getOrNull()
    }
}
