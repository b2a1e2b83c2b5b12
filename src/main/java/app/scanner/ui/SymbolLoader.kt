package app.scanner.ui

import androidx.compose.runtime.MutableState
import app.alert.AlertContext

/** Loads data for the symbol currently held in [symbol]. */
class SymbolLoader(
    private val symbol: MutableState<String>,
    private val holder: AlertContext,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val source = holder.source
        // The symbol is read at call time, so each load uses its current value.
        return source.loadFor(symbol.value)
    }
}
