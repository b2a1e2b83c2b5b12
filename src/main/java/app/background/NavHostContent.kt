package app.background

import P.q_2
import androidx.compose.runtime.Composable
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
import app.scanner.ui.ActivityScreen
import app.scanner.ui.BestTradesScreen
import app.scanner.ui.ChangePasswordScreen
import app.scanner.ui.ChatRoomScreen
import app.scanner.ui.ContactSupportScreen
import app.scanner.ui.DeepAnalysisScreen
import app.scanner.ui.DeleteAccountScreen
import app.scanner.ui.EconomicCalendarScreen
import app.scanner.ui.EditProfileScreen
import app.scanner.ui.LoginScreen
import app.scanner.ui.MarketSelectionScreen
import app.scanner.ui.NewsScreen
import app.scanner.ui.RiskCalculatorScreen
import app.scanner.ui.marketHours
import app.scanner.ui.ResetPasswordScreen
import app.scanner.ui.ScannerContent
import app.scanner.ui.SignUpScreen
import app.scanner.ui.TermsScreen
import app.scanner.ui.WelcomeScreen
import navigation.Routes

/**
 * The app's nav graph (the main scaffold's content): each route the code navigates to, with its screen. The routes
 * whose screens are not built yet join once the route tables (PrimaryRouteContent, SecondaryRouteContent) compile.
 */
class NavHostContent(private val startRoute: String, private val nav: NavController) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as q_2).compose { Graph() }

    @Composable
    private fun Graph() {
        NavHost(nav as NavHostController, startRoute) {
            route(Routes.LOGIN) { LoginScreen() }
            route("activity") { ActivityScreen() }
            route("welcome") { WelcomeScreen() }
            route("best") { BestTradesScreen() }
            route("gold_deep") { DeepAnalysisScreen("gold") }
            route(Routes.SIGN_UP) { SignUpScreen() }
            route("btc_deep") { DeepAnalysisScreen("btc") }
            route("market_hours") { marketHours() }
            route("complete_profile") { EditProfileScreen(true) }
            route(Routes.RESET_PASSWORD) { ResetPasswordScreen() }
            route("edit_profile") { EditProfileScreen(false) }
            route("change_password") { ChangePasswordScreen() }
            route("delete_account") { DeleteAccountScreen() }
            route("contact_support") { ContactSupportScreen() }
            route(Routes.TERMS) { TermsScreen() }
            route(Routes.MARKET_SELECTION) { MarketSelectionScreen() }
            route("chat/{room}", arg("room", "crypto")) { ChatRoomScreen(it.arguments?.getString("room") ?: "crypto") }
            route("news") { NewsScreen() }
            route("scanner?market={market}", arg("market", "")) { ScannerContent(it.arguments?.getString("market") ?: "") }
            route("calendar") { EconomicCalendarScreen() }
            route("risk") { RiskCalculatorScreen() }
            // The account hub has no route table index; "profile" is the deep link and the bottom bar's tab.
            route("profile") { AccountScreen() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun arg(name: String, default: String): NamedNavArgument =
        navArgument(name, NavArgumentConfig(default, 0) as NavArgumentBuilder.() -> Unit)

    private fun NavGraphBuilder.route(
        route: String,
        vararg args: NamedNavArgument,
        screen: @Composable (NavBackStackEntry) -> Unit,
    ) = composable(route, args.toList()) { screen(it) }
}
