/*
 * Picks one screen per instance from a fixed index and composes it when navigation invokes the
 * lambda. Route arguments come from the back-stack entry's bundle with per-argument defaults, and
 * the Composer is handed straight to the chosen screen.
 */
package app.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.scanner.ui.alertsSection
import app.scanner.ui.ChatRoomScreen
import app.scanner.ui.ContactSupportScreen
import app.scanner.ui.detailSection
import app.scanner.ui.EconomicCalendarScreen
import app.scanner.ui.ExchangesScreen
import app.scanner.ui.ToolHub.HeaderSection
import app.scanner.ui.MarketSelectionScreen
import app.scanner.ui.NewsScreen
import app.scanner.ui.overviewScreen
import app.scanner.ui.RiskCalculatorScreen
import app.scanner.ui.RiskDisclosureScreen
import app.scanner.ui.ScannerContent
import app.scanner.ui.ToolHub.StrengthSection
import app.scanner.ui.toolContent
import kotlin.jvm.functions.Function4

// Navigation content lambda; index selects which screen this route renders.
class SecondaryRouteContent(val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Indices 0 to 13 have named screens. Any other value, negative or 14 and above, falls to
        // else and shows StrengthSection.
        when (index) {
            0 -> ContactSupportScreen(composer, 0)
            1 -> RiskDisclosureScreen(composer, 0)
            // Both arguments default to empty strings here, whereas index 11 falls back to crypto
            // and 1h for its market and timeframe.
            2 -> alertsSection(
                it.arguments?.getString("market") ?: "",
                it.arguments?.getString("symbol") ?: "",
                composer,
                0
            )
            3 -> MarketSelectionScreen(composer, 0)
            // Without a room argument the chat opens the crypto room.
            4 -> ChatRoomScreen(it.arguments?.getString("room") ?: "crypto", composer, 0)
            5 -> overviewScreen(composer, 0)
            6 -> NewsScreen(composer, 0)
            // A missing market passes an empty string rather than skipping the screen.
            7 -> ScannerContent(it.arguments?.getString("market") ?: "", composer, 0)
            8 -> EconomicCalendarScreen(composer, 0)
            9 -> HeaderSection(composer, 0)
            10 -> ExchangesScreen(composer, 0)
            // With no arguments at all, this calls detailSection("crypto", "", "1h", ...).
            11 -> detailSection(
                it.arguments?.getString("market") ?: "crypto",
                it.arguments?.getString("symbol") ?: "",
                it.arguments?.getString("tf") ?: "1h",
                composer,
                0
            )
            12 -> RiskCalculatorScreen(composer, 0)
            13 -> toolContent(composer, 0)
            else -> StrengthSection(composer, 0)
        }
    }
}
