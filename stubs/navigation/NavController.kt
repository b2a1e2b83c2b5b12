// Stand-in name: NavController's `navigate$default` under a short package, as the hand-driven Java code calls it
// (`NavController.navigateTo(nav, route, null, 6)`); the controller itself is androidx.navigation's.
package navigation

import androidx.navigation.NavOptions

object NavController {
    /** `nav.navigate(route)` (the `$default` form; [default] 6 defaults options and extras). */
    @JvmStatic
    fun navigateTo(nav: androidx.navigation.NavController, route: String, options: NavOptions?, default: Int) =
        nav.navigate(route, options)
}
