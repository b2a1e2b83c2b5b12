package app.scanner.ui

import androidx.compose.runtime.MutableState
import com.syririx.scanner.data.model.Quota
import app.network.ApiCalls as RequestRunner
import app.ai.AiService as AlertRepository

class QuotaLoadCoroutine(
    private val quotaState: MutableState<Quota?>,
    private val repository: AlertRepository
) {
    suspend fun run() {
        // Any failure becomes null, so an error clears the quota state instead of keeping the
        // previous value.
        val loadResult = runCatching {
            RequestRunner.execute {
                repository.fetchQuota()
            }
        }
        quotaState.value = loadResult.getOrNull()
    }
}
