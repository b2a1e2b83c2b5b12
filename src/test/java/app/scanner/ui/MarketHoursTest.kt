package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import java.time.Instant

/** The market-hours screen: crypto peak hours from the server (J57) and the forex sessions card (J58). */
@RunWith(RobolectricTestRunner::class)
class MarketHoursTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun showsTheServersPeakHoursAndTheForexSessions() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val peak = runBlocking { AlertContext.get(RuntimeEnvironment.getApplication()).source.loadCryptoHours() }
            .hours.filter { it.level == "high" }.minOf { it.hour }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { marketHours() }
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("🔥 Peak volume hours (UTC)").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(String.format("%02d:00", peak), substring = true).assertExists()
        rule.onNodeWithText("🕒 Forex Market Hours").assertExists()
        rule.onNodeWithText("New York").assertExists()
        server.stop()
    }

    @Test
    fun overlapLevelFollowsLondonAndNewYorkAndTheWeekend() {
        // Wednesday 14:00 UTC: London and New York both trade.
        assertEquals(3, overlapCount(Instant.parse("2026-03-11T14:00:00Z")))
        // Wednesday 02:00 UTC: neither does, yet a weekday counts as low.
        assertEquals(1, overlapCount(Instant.parse("2026-03-11T02:00:00Z")))
        // Saturday noon and Friday 17:00 New York time: the weekend closure.
        assertEquals(0, overlapCount(Instant.parse("2026-03-14T12:00:00Z")))
        assertEquals(0, overlapCount(Instant.parse("2026-03-13T21:00:00Z")))
    }
}
