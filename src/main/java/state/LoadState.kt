package state

/** The runners' name for a screen's cached load ([app.state.LoadState]), its value read as Any?. */
typealias LoadState = app.state.LoadState<Any?>

/** Fetches again past the cache ([app.state.LoadState.retry]). */
val app.state.LoadState<*>.reload: () -> Unit get() = retry
