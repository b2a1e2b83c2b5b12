package app.background

import P.q_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The main scaffold's bottom bar, one tab per main screen; [currentRoute] is the route pattern of the current screen.
 * Routes drawn full screen (sign-in, paywall, payment, spin) show no bar.
 */
class BottomNavigationBar(private val currentRoute: String?, private val nav: NavController) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as q_2).compose { Bar() }

    @Composable
    private fun Bar() {
        if (currentRoute == null || currentRoute in AppNavGraph.fullScreenRoutes) return
        NavigationBar {
            tabs.forEach { tab ->
                NavigationBarItem(
                    selected = currentRoute == tab.route,
                    // The tab click of app.task.ActionDispatcher (case 2): the current tab is not opened again.
                    onClick = { if (currentRoute != tab.route) openRoute(tab.navRoute, nav) },
                    icon = { Icon(tab.icon, contentDescription = null) },
                    label = { Text(Localizer.localize(tab.label)) },
                )
            }
        }
    }

    companion object {
        /** route: the destination's pattern; navRoute: the route a tap opens. */
        val tabs = listOf(
            Tab("home", "home", "Home", Icons.Filled.Home),
            Tab("scanner?market={market}", "scanner?market=", "Scanner", Icons.Filled.Search),
            Tab("chat/{room}", "chat/crypto", "Chat", Icons.Filled.Send),
            Tab("tools", "tools", "Tools", Icons.Filled.Build),
            Tab("profile", "profile", "Profile", Icons.Filled.Person),
        )
    }
}
