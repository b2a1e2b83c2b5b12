/*
 * Builds a payload from the journal aggregates and the first 30 trades, sends it to the AI
 * service, and puts the reply text into `outputState`. Once a reply or an `ApiException` message
 * is stored, it sets `busyState` back to false. The caller sets the busy flag and then runs this
 * object as a suspend lambda.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.ai.AiService
import app.api.ApiException
import app.alert.AlertContext
import com.syririx.scanner.data.local.JournalTrade
import kotlinx.coroutines.CoroutineScope

/** Sends the journal's aggregates and recent trades for an AI summary and
 *  shows the reply, or the error text when the request fails. */
internal class JournalSummaryLoader(
    private val stats: JournalStats,
    private val trades: List<JournalTrade>,
    private val scope: AlertContext,
    private val outputState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Null ratios are sent as 0.0 and null names as empty strings. `recent` holds the first 30
        // trades in list order, or fewer if the list is shorter. `had_stop` only records whether a
        // stop was set.
        val payload = mapOf(
            "trades" to stats.trades, "closed" to stats.closed,
            "win_rate" to (stats.winRate ?: 0.0), "net_pnl" to stats.netPnl,
            "avg_r" to (stats.avgR ?: 0.0), "profit_factor" to (stats.profitFactor ?: 0.0),
            "best_pair" to (stats.bestPair ?: ""), "worst_pair" to (stats.worstPair ?: ""),
            "best_session" to (stats.bestSession ?: ""),
            "by_strategy" to stats.byStrategy.map {
                // Each `byStrategy` triple is read as (strategy, trade count, win rate) and
                // becomes one map.
                mapOf("strategy" to it.first, "trades" to it.second, "win_rate" to it.third)
            },
            "patterns" to stats.patterns,
            // Condensed journal rows.
            "recent" to trades.take(30).map { t ->
                mapOf(
                    "symbol" to t.symbol, "side" to t.side,
                    "r" to (t.rMultiple ?: 0.0),
                    "strategy" to t.strategy, "emotion" to t.emotion,
                    "session" to t.session, "had_stop" to (t.stop != null),
                )
            },
        )
        // The repository is cast to `AiService`, and only an `ApiException` is turned into output
        // text.
        outputState.value = try {
            (scope.repository as AiService).journalSummary(payload).text
        } catch (e: ApiException) {
            // The exception message can be null, so the output can end up null as well.
            e.message
        }
        // The busy flag is cleared only after the output is written, so the reply is already set
        // when the busy flag turns off.
        busyState.value = false
    }
}
