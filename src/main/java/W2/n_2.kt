package W2

/** The name the hand-copied callbacks give the app's container. */
typealias n_2 = app.alert.AlertContext
