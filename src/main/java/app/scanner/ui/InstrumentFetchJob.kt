package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

/** Loads data for the current values of the two selection states through the container's repository. */
object InstrumentFetchJob {
    /**
     * Both state values are read when the job runs, so the latest selection is loaded.
     */
    suspend fun run(source: AlertContext, symbolState: MutableState<String>, intervalState: MutableState<String>): Any? =
        source.repository.load(symbolState.value, intervalState.value)
}
