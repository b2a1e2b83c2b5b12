package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** Emits the current stored value, then the values of later in-memory states. */
suspend fun FlowCollector<Any?>.storeUpdater(store: StoreRepository) {
    // The first load runs on the store's own dispatcher, and its result decides whether the flow
    // emits at all.
    val result = withContext(store.dispatchers.coroutineContext, StoreLoadAction(store))

    // A failed load rethrows its cause to the collector, and StoreIgnored ends the flow without
    // emitting anything.
    when (result) {
        is StoreState -> emit(result.value)
        is StoreBugResult -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is StoreFailure -> throw result.cause
        is StoreIgnored -> return
    }

    // States up to the one already emitted are skipped.
    emitAll(
        store.flowHolder.flow
            .map(ActivityLambda(2))
            .dropWhile(StoreWriteAction(result))
            .map { (it as StoreState).value }
    )
}
