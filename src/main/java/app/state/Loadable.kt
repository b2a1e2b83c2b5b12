package app.state

/** The home feed's name for a load whose value type it leaves open: a [LoadState] of any type. */
typealias Loadable = LoadState<*>
