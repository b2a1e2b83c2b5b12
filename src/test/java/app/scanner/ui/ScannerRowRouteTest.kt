/*
 * Places ScannerContent in a NavHost beside a detail destination that only prints its three
 * arguments. The crypto scan loads from a LocalServer, then the test taps the BTC/USDT row and
 * waits for the printed route.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** A scanner row opens the instrument detail route of its market, symbol and timeframe. */
@RunWith(RobolectricTestRunner::class)
class ScannerRowRouteTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun tappingARowOpensItsDetailRoute() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "scanner") {
                        composable("scanner") { ScannerContent("crypto") }
                        // Market and symbol are path arguments and tf is a query argument; a row's
                        // navigation must fill all three for this pattern to match.
                        composable("detail/{market}/{symbol}?tf={tf}") { entry ->
                            val args = entry.arguments!!
                            // For the BTC/USDT row this prints "detail crypto BTCUSDT 1h": the
                            // symbol has no slash and the timeframe is lower case.
                            Text("detail " + args.getString("market") + " " + args.getString("symbol") + " " + args.getString("tf"))
                        }
                    }
                }
            }
        }
        // The tap needs the row composed, so the test first waits for the scan to load.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("BTC/USDT").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("BTC/USDT").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("detail crypto BTCUSDT 1h").fetchSemanticsNodes().isNotEmpty() }
        server.stop()
    }
}
