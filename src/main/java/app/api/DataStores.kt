/*
 * Declares the session preferences store on Context and an ordered grouping of alert kinds.
 */
package app.api

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStores {
    val Context.sessionStore by preferencesDataStore(name = "session", scope = CoroutineScope(Dispatchers.IO + SupervisorJob()))

    /**
     * linkedMapOf keeps insertion order, so the groups iterate as whale, flow, ready, then moves.
     */
    val alertKinds = linkedMapOf(
        "whale" to setOf("whale_buy", "whale_sell"),
        "flow" to setOf("accumulation", "distribution"),
        "ready" to setOf("squeeze", "quiet_accumulation", "quiet_distribution"),
        "moves" to setOf("unusual_move"),
    )
}
