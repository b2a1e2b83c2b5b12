/*
 * Returns scan rows for the chosen mode. Any mode other than `"watch"` is a single direct fetch.
 * Watch mode groups the saved `"group|symbol"` entries and fetches each group in turn through
 * `apiCall`. It keeps only the saved symbols and reports `warming` if any group is still warming.
 */
package app.scanner.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.network.apiCall
import app.alert.AlertContext
import com.syririx.scanner.data.model.ScanItem
import com.syririx.scanner.data.model.ScanResult

/** In watchlist mode, fetches the scan of each saved symbol's group and merges
 *  the rows of the saved symbols; otherwise fetches the selected mode's scan. */
internal class WatchlistScanLambda(
    private val container: AlertContext,
    private val modeState: MutableState<String>,
    private val watchlistState: State<Set<String>>,
    private val intervalState: MutableState<String>,
) : suspend () -> ScanResult {
    override suspend operator fun invoke(): ScanResult {
        // Outside watch mode, the fetch is returned as it is, without the `apiCall` wrapper.
        if (modeState.value != "watch") {
            return container.scanSource.fetchWatchlistScan(modeState.value, intervalState.value)
        }
        // Saved entries are "group|symbol".
        val byGroup = linkedMapOf<String, MutableList<String>>()
        // For example, `"crypto|BTC"` gives group `crypto` and symbol `BTC`. An entry with no `|`
        // becomes both the group and the symbol. The linked map keeps the groups in first-seen
        // order.
        watchlistState.value.forEach { tagged ->
            byGroup.getOrPut(tagged.substringBefore("|")) { mutableListOf() }
                .add(tagged.substringAfter("|"))
        }
        val merged = mutableListOf<ScanItem>()
        var coldCache = false
        // There is one fetch per group, run one after another. An empty watchlist makes no fetch
        // and returns an empty, non-warming result.
        byGroup.forEach { (marketTab, symbols) ->
            val group = apiCall {
                container.scanSource.fetchWatchlistScan(marketTab, intervalState.value)
            }
            coldCache = coldCache || group.warming
            // A saved symbol that does not appear in its group's rows is left out.
            merged.addAll(group.items.filter { it.symbol in symbols })
        }
        // `updatedAt` is the local time of the merge.
        return ScanResult(
            market = "watch", tf = intervalState.value,
            updatedAt = System.currentTimeMillis(),
            items = merged,
            warming = coldCache,
        )
    }
}
