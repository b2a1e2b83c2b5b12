package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** J69: the converter turns 1 USD into PKR at the server's world rates, both ways, and the swap turns it round. */
@RunWith(RobolectricTestRunner::class)
class CurrencyConverterTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun convertsAtTheWorldRatesAndSwaps() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { CurrencyConverterScreen() }
            }
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1.00 USD =").fetchSemanticsNodes().isNotEmpty() }
        // The seed's rate: 278.5 rupees to the dollar.
        rule.onNodeWithText("1 USD = 278.50 PKR").assertExists()
        rule.onNodeWithText("1 PKR = 0.00359066 USD").assertExists()
        rule.onNodeWithText("⇅").performClick()
        rule.onNodeWithText("1.00 PKR =").assertExists()
        rule.onNodeWithText("0.00359066 USD").assertExists()
        server.stop()
    }
}
