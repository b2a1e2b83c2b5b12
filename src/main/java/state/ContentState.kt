package state

/** The home sections' name for a load of any type: the app's [app.state.LoadState]. */
typealias ContentState = app.state.LoadState<*>
