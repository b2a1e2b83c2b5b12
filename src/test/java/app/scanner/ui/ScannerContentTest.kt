/*
 * Mounts ScannerContent for crypto with just a nav controller provided, after pointing ApiClient
 * at a LocalServer. It then waits up to 10 s for the served scan to be listed.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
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

/** The scanner screen loads its scan through the cached load and lists it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ScannerContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun scannerListsTheCryptoScan() {
        val server = LocalServer().start()
        // Set before the content composes, so the screen's first load already goes to the local
        // server.
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    ScannerContent("crypto")
                }
            }
        }
        // Rows show the pair as BTC/USDT.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("BTC/USDT").fetchSemanticsNodes().isNotEmpty() }
        // The header's count and update time vary, so only its fixed middle is matched.
        rule.onNodeWithText("instruments · 1H · updated", substring = true).assertExists()
        server.stop()
    }
}
