// Stand-in name: R8's name for androidx.navigation's NavBackStackEntry; it is that class, its R8 fields read through.
package z1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

typealias l_2 = NavBackStackEntry

/** `destination`. */
val NavBackStackEntry.b: NavDestination get() = destination

/** `NavDestination.route`. */
val NavDestination.g: String? get() = route
