/*
 * Registers the app's navigation graph and renders it when the scaffold calls this as its content.
 * invoke hands the composer to compose, which runs Graph with the padding. Graph builds a NavHost
 * on the given controller. It adds each route through primary or secondary, which wrap a
 * PrimaryRouteContent or SecondaryRouteContent case as that route's screen, plus one route that
 * shows AccountScreen directly. Arguments with defaults come from arg, so a route can be reached
 * without its optional query parts.
 */
package app.background

import P.q_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.scanner.ui.AccountScreen
import navigation.Routes

/**
 * The app's nav graph, the main scaffold's content (inside the scaffold's [PaddingValues]): each route the code navigates
 * to, served by its case of the two route tables (PrimaryRouteContent, SecondaryRouteContent).
 */
class NavHostContent(private val startRoute: String, private val nav: NavController) : (Any?, Any?, Any?) -> Any? {

    /**
     * The three parameters arrive untyped: padding must be a PaddingValues and composer a q_2, or
     * the casts throw.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        (composer as q_2).compose { Graph(padding as PaddingValues) }

    @Composable
    private fun Graph(padding: PaddingValues) {
        // nav has to be a NavHostController, and startRoute has to equal one of the route patterns
        // registered below, since NavHost starts the graph at it.
        NavHost(nav as NavHostController, startRoute, Modifier.padding(padding)) {
            primary(0, "funding")
            primary(1, "ai_chart")
            primary(2, Routes.LOGIN)
            primary(3, "journal")
            primary(4, "trade/{id}", arg("id", ""))
            primary(5, "portfolio")
            primary(6, "course")
            primary(7, "lesson/{id}", arg("id", ""))
            primary(8, "exchanges")
            primary(9, "activity")
            primary(10, "welcome")
            primary(11, "best")
            primary(12, "converter")
            primary(13, "gold_deep")
            primary(14, Routes.SIGN_UP)
            primary(15, "btc_deep")
            primary(16, "stories")
            primary(17, "rewards")
            primary(18, "spin")
            primary(19, "market_hours")
            primary(20, "story/{id}", arg("id", ""))
            primary(21, "analysis/{market}/{symbol}/{tf}", arg("market", "crypto"), arg("symbol", ""), arg("tf", "1h"))
            // The query argument is optional: navigating to plain "paywall" matches this pattern,
            // and the screen reads source as "app".
            primary(22, "paywall?source={source}", arg("source", "app"))
            primary(23, "crypto_pay/{plan}/{period}", arg("plan", "premium"), arg("period", "monthly"))
            primary(24, "payments")
            primary(25, "complete_profile")
            primary(26, Routes.RESET_PASSWORD)
            primary(27, "edit_profile")
            primary(28, "change_password")
            primary(29, "delete_account")
            // The account screen navigates to "contact_support".
            secondary(0, "contact_support")
            secondary(1, Routes.TERMS)
            // Both query values default to empty, so "alerts" alone opens the screen with no
            // market or symbol, while "alerts?market=crypto" fills only market.
            secondary(2, "alerts?market={market}&symbol={symbol}", arg("market", ""), arg("symbol", ""))
            secondary(3, Routes.MARKET_SELECTION)
            secondary(4, "chat/{room}", arg("room", "crypto"))
            secondary(5, Routes.HOME)
            secondary(6, "news")
            secondary(7, "scanner?market={market}", arg("market", ""))
            secondary(8, "calendar")
            secondary(9, "tools")
            // The tf query part may be left out: "detail/crypto/BTCUSDT" resolves tf to "1h".
            secondary(11, "detail/{market}/{symbol}?tf={tf}", arg("market", "crypto"), arg("symbol", ""), arg("tf", "1h"))
            secondary(12, "risk")
            secondary(13, "fib")
            secondary(14, "strength")
            // The account hub has no route table index; "profile" is the deep link and the bottom bar's tab.
            composable("profile") { AccountScreen() }
        }
    }

    /**
     * Builds a named argument whose default is used whenever the navigated URL omits that
     * argument; the config object is cast to the builder block that navArgument expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun arg(name: String, default: String): NamedNavArgument =
        navArgument(name, NavArgumentConfig(default, 0) as NavArgumentBuilder.() -> Unit)

    /** [route] served by case [index] of PrimaryRouteContent. */
    @Suppress("UNCHECKED_CAST")
    private fun NavGraphBuilder.primary(index: Int, route: String, vararg args: NamedNavArgument) =
        composable(route, args.toList(), content = PrimaryRouteContent(index) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)

    /** [route] served by case [index] of SecondaryRouteContent. */
    @Suppress("UNCHECKED_CAST")
    private fun NavGraphBuilder.secondary(index: Int, route: String, vararg args: NamedNavArgument) =
        composable(route, args.toList(), content = SecondaryRouteContent(index) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
}
