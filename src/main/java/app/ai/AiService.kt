package app.ai

import app.network.Api
import app.network.apiCall
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.Quota
import com.syririx.scanner.data.model.TextResponse

/** The AI features' server calls: the journal coaching text and the AI quota. */
class AiService(private val api: Api) {
    /** The coaching text for the journal statistics in [payload]. */
    suspend fun journalSummary(payload: Map<String, Any?>): TextResponse = apiCall { api.submitFields(payload) }

    suspend fun fetchQuota(): Quota = apiCall { api.quota() }

    /** The AI report on [symbol] over timeframe [tf] (no exchange chosen). */
    suspend fun load(symbol: String, tf: String): PairReport = apiCall { api.pairReport(symbol, tf, "") }
}
