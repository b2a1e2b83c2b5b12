package app.datastore

/** A data store's read state, as PlanAwareCollector unwraps it. */
sealed interface StoreResult

/** A value read. */
class StoreState(val value: Any?) : StoreResult

/** A read that failed with [exception]. */
class StoreFailure(val exception: Throwable) : StoreResult

/** Nothing read yet. */
object StoreIgnored : StoreResult

/** A state that cannot occur. */
object StoreBugResult : StoreResult
