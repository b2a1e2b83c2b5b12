// Stand-in name: R8's name for androidx.navigation's NavController; it is that class, its R8 members read through.
package z1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import kotlinx.coroutines.flow.Flow

typealias E_2 = NavController

/** `nav.navigate(route)` (the `$default` form; [default] 6 defaults options and extras). */
fun NavController.Companion.n(nav: NavController, route: String, options: NavOptions?, default: Int) =
    nav.navigate(route, options)

/** `graph`. */
fun NavController.h(): NavGraph = graph

/** `currentBackStackEntryFlow`. */
val NavController.D: Flow<NavBackStackEntry> get() = currentBackStackEntryFlow

/** `startDestinationId`. */
val NavGraph.f: Int get() = startDestinationId
