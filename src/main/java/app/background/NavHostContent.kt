package app.background

import P.q_2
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
import app.scanner.ui.CryptoPaymentForm
import app.scanner.ui.CurrencyConverterScreen
import app.scanner.ui.PaymentHistoryScreen
import app.scanner.ui.PortfolioScreen
import app.scanner.ui.PremiumPlans
import app.scanner.ui.StoriesScreen
import app.scanner.ui.StoryDetailScreen
import app.scanner.ui.ToolHub
import app.scanner.ui.aiChartAnalyzer
import app.scanner.ui.alertsSection
import app.scanner.ui.analysisSection
import app.scanner.ui.detailSection
import app.scanner.ui.editTradeScreen
import app.scanner.ui.insightsScreen
import app.scanner.ui.lessonScreen
import app.scanner.ui.rewardsScreen
import app.scanner.ui.spinWheelScreen
import app.scanner.ui.tradingAcademy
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
 * The app's nav graph, the main scaffold's content (inside the scaffold's [PaddingValues]): each route the code navigates
 * to, with its screen. The routes
 * whose screens are not built yet join once the route tables (PrimaryRouteContent, SecondaryRouteContent) compile.
 */
class NavHostContent(private val startRoute: String, private val nav: NavController) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        (composer as q_2).compose { Graph(padding as PaddingValues) }

    @Composable
    private fun Graph(padding: PaddingValues) {
        NavHost(nav as NavHostController, startRoute, Modifier.padding(padding)) {
            route("funding") { ToolHub.FundingSection() }
            route("ai_chart") { aiChartAnalyzer() }
            route(Routes.LOGIN) { LoginScreen() }
            route("journal") { insightsScreen() }
            route("trade/{id}", arg("id", "")) { editTradeScreen(it.arguments?.getString("id") ?: "") }
            route("portfolio") { PortfolioScreen() }
            route("course") { tradingAcademy() }
            route("lesson/{id}", arg("id", "")) { lessonScreen(it.arguments?.getString("id") ?: "") }
            route("exchanges") { ToolHub.ExchangesSection() }
            route("activity") { ActivityScreen() }
            route("welcome") { WelcomeScreen() }
            route("best") { BestTradesScreen() }
            route("converter") { CurrencyConverterScreen() }
            route("gold_deep") { DeepAnalysisScreen("gold") }
            route(Routes.SIGN_UP) { SignUpScreen() }
            route("btc_deep") { DeepAnalysisScreen("btc") }
            route("stories") { StoriesScreen() }
            route("rewards") { rewardsScreen() }
            route("spin") { spinWheelScreen() }
            route("market_hours") { marketHours() }
            route("story/{id}", arg("id", "")) { StoryDetailScreen(it.arguments?.getString("id") ?: "") }
            route("analysis/{market}/{symbol}/{tf}", arg("market", "crypto"), arg("symbol", ""), arg("tf", "1h")) {
                analysisSection(it.string("market", "crypto"), it.string("symbol", ""), it.string("tf", "1h"))
            }
            route("paywall?source={source}", arg("source", "app")) { PremiumPlans(it.string("source", "app")) }
            route("crypto_pay/{plan}/{period}", arg("plan", "premium"), arg("period", "monthly")) {
                CryptoPaymentForm(it.string("plan", "premium"), it.string("period", "monthly"))
            }
            route("payments") { PaymentHistoryScreen() }
            route("complete_profile") { EditProfileScreen(true) }
            route(Routes.RESET_PASSWORD) { ResetPasswordScreen() }
            route("edit_profile") { EditProfileScreen(false) }
            route("change_password") { ChangePasswordScreen() }
            route("delete_account") { DeleteAccountScreen() }
            route("contact_support") { ContactSupportScreen() }
            route(Routes.TERMS) { TermsScreen() }
            route("alerts?market={market}&symbol={symbol}", arg("market", ""), arg("symbol", "")) {
                alertsSection(it.string("market", ""), it.string("symbol", ""))
            }
            route(Routes.MARKET_SELECTION) { MarketSelectionScreen() }
            route("chat/{room}", arg("room", "crypto")) { ChatRoomScreen(it.arguments?.getString("room") ?: "crypto") }
            route("news") { NewsScreen() }
            route("scanner?market={market}", arg("market", "")) { ScannerContent(it.arguments?.getString("market") ?: "") }
            route("calendar") { EconomicCalendarScreen() }
            route("tools") { ToolHub.HeaderSection() }
            route("detail/{market}/{symbol}?tf={tf}", arg("market", "crypto"), arg("symbol", ""), arg("tf", "1h")) {
                detailSection(it.string("market", "crypto"), it.string("symbol", ""), it.string("tf", "1h"))
            }
            route("risk") { RiskCalculatorScreen() }
            route("strength") { ToolHub.StrengthSection() }
            // The account hub has no route table index; "profile" is the deep link and the bottom bar's tab.
            route("profile") { AccountScreen() }
        }
    }

    private fun NavBackStackEntry.string(name: String, default: String) = arguments?.getString(name) ?: default

    @Suppress("UNCHECKED_CAST")
    private fun arg(name: String, default: String): NamedNavArgument =
        navArgument(name, NavArgumentConfig(default, 0) as NavArgumentBuilder.() -> Unit)

    private fun NavGraphBuilder.route(
        route: String,
        vararg args: NamedNavArgument,
        screen: @Composable (NavBackStackEntry) -> Unit,
    ) = composable(route, args.toList()) { screen(it) }
}
