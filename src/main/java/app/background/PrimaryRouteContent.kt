/*
 * Renders one navigation destination per instance. The index fixed at construction picks the
 * screen that invoke calls, so each instance always shows the same screen. invoke reads that
 * screen's route arguments from the back-stack entry, falling back to defaults, and passes the
 * Composer through to it.
 */
package app.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.scanner.ui.ActivityScreen
import app.scanner.ui.BestTradesScreen
import app.scanner.ui.ChangePasswordScreen
import app.scanner.ui.CryptoPaymentForm
import app.scanner.ui.CurrencyConverterScreen
import app.scanner.ui.DeepAnalysisScreen
import app.scanner.ui.DeleteAccountScreen
import app.scanner.ui.editTradeScreen
import app.scanner.ui.ToolHub.ExchangesSection
import app.scanner.ui.ToolHub.FundingSection
import app.scanner.ui.insightsScreen
import app.scanner.ui.LoginScreen
import app.scanner.ui.lessonScreen
import app.scanner.ui.marketHours
import app.scanner.ui.PaymentHistoryScreen
import app.scanner.ui.PortfolioScreen
import app.scanner.ui.PremiumPlans
import app.scanner.ui.EditProfileScreen as ProfileEditScreen
import app.scanner.ui.ResetPasswordScreen
import app.scanner.ui.rewardsScreen
import app.scanner.ui.SignUpScreen
import app.scanner.ui.spinWheelScreen
import app.scanner.ui.StoriesScreen
import app.scanner.ui.StoryDetailScreen
import app.scanner.ui.tradingAcademy
import app.scanner.ui.WelcomeScreen
import app.scanner.ui.aiChartAnalyzer
import app.scanner.ui.analysisSection
import kotlin.jvm.functions.Function4

// Navigation content lambda; index selects which screen this route renders.
class PrimaryRouteContent(val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Each call composes only the matching branch. If the entry has no arguments bundle, the safe
     * call yields null and every argument takes its fallback.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Indices 0 to 28 map to named screens. Any other value, including a negative one or
        // anything from 29 up, reaches else and shows DeleteAccountScreen.
        when (index) {
            0 -> FundingSection(composer, 0)
            1 -> aiChartAnalyzer(composer, 0)
            2 -> LoginScreen(composer, 0)
            3 -> insightsScreen(composer, 0)
            // A missing id becomes an empty string, so the screen still opens. Indices 7 and 20
            // follow the same rule.
            4 -> editTradeScreen(it.arguments?.getString("id") ?: "", composer, 0)
            5 -> PortfolioScreen(composer, 0)
            6 -> tradingAcademy(composer, 0)
            7 -> lessonScreen(it.arguments?.getString("id") ?: "", composer, 0)
            8 -> ExchangesSection(composer, 0)
            9 -> ActivityScreen(composer, 0)
            10 -> WelcomeScreen(composer, 0)
            11 -> BestTradesScreen(composer, 0)
            12 -> CurrencyConverterScreen(composer, 0)
            // Indices 13 and 15 share this screen with a fixed key rather than a route argument:
            // 13 passes gold and 15 passes btc.
            13 -> DeepAnalysisScreen("gold", composer, 6)
            14 -> SignUpScreen(composer, 0)
            15 -> DeepAnalysisScreen("btc", composer, 6)
            16 -> StoriesScreen(composer, 0)
            17 -> rewardsScreen(composer, 0)
            18 -> spinWheelScreen(composer, 0)
            19 -> marketHours(composer, 0)
            20 -> StoryDetailScreen(it.arguments?.getString("id") ?: "", composer, 0)
            // Each argument defaults on its own. With only symbol=ETH in the bundle, this calls
            // analysisSection("crypto", "ETH", "1h", ...).
            21 -> analysisSection(
                it.arguments?.getString("market") ?: "crypto",
                it.arguments?.getString("symbol") ?: "",
                it.arguments?.getString("tf") ?: "1h",
                composer,
                0
            )
            22 -> PremiumPlans(it.arguments?.getString("source") ?: "app", composer, 0)
            // Plan and period fall back independently, so a bundle with only period=yearly gives
            // premium with yearly.
            23 -> CryptoPaymentForm(
                it.arguments?.getString("plan") ?: "premium",
                it.arguments?.getString("period") ?: "monthly",
                composer,
                0
            )
            24 -> PaymentHistoryScreen(composer, 0)
            // Indices 25 and 27 share ProfileEditScreen and differ only in the flag: true here,
            // false at 27.
            25 -> ProfileEditScreen(true, composer, 6)
            26 -> ResetPasswordScreen(composer, 0)
            27 -> ProfileEditScreen(false, composer, 6)
            28 -> ChangePasswordScreen(composer, 0)
            else -> DeleteAccountScreen(composer, 0)
        }
    }
}
