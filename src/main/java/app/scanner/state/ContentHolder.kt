package app.scanner.state

import app.state.LoadState

/** A cached load as the refresh coroutines and the payment section hold it. */
typealias ContentHolder = LoadState<*>

/** The loaded value. */
val LoadState<*>.content: Any? get() = data

/** The work behind the load is done: load again past the cache. */
fun LoadState<*>.onDone() = retry()
