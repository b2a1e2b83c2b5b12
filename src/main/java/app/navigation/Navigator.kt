package app.navigation

/** The home feed's and picker cards' name for the app's navigation controller. */
typealias Navigator = androidx.navigation.NavController
