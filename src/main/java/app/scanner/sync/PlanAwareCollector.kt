/*
 * Adapts each upstream value before forwarding it to the wrapped collector, choosing the
 * conversion by mode. Mode 0 turns a User into its plan string, and every other mode unwraps a
 * DataStore StoreResult.
 */
package app.scanner.sync

import app.datastore.StoreBugResult
import app.datastore.StoreFailure
import app.datastore.StoreIgnored
import app.datastore.StoreResult
import app.datastore.StoreState
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 passes on the user's plan (empty when there is none); mode 1 unwraps
// a data store state and passes on its value.
class PlanAwareCollector(
    private val upstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null user or a null plan both forward the empty string; a value that is not a
                // User fails the cast.
                val plan = (value as User?)?.plan ?: ""
                upstream.emit(plan)
            }
            else -> {
                // A failure rethrows its exception into the collecting coroutine, which ends
                // collection; only a StoreState yields a value to forward.
                val preferences = when (val r = value as StoreResult) {
                    is StoreFailure -> throw r.exception
                    is StoreState -> r.value
                    is StoreIgnored, is StoreBugResult ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                upstream.emit(preferences)
            }
        }
    }
}
