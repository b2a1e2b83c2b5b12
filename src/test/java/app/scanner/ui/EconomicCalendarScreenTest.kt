/*
 * Each test starts its own LocalServer, points ApiClient at it and renders EconomicCalendarScreen
 * in a bare activity. The first test checks today's day header, which is built with the same
 * UiComponents.formatUtcDate pattern the screen is expected to use. It also checks that last
 * week's event is absent and that tapping an event shows its forecast and previous values. The
 * second test loads the screen once, stops the server and empties the session repository's private
 * memory map through reflection. It then renders a second time, so only the stored copy can supply
 * the events.
 */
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
import app.alert.AlertContext
import app.repository.SessionRepository
import app.network.ApiClient
import app.promo.UiComponents
import app.theme.AppColors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The calendar lists the server's events of the week under a header per day; a tap opens the event's sheet. */
@RunWith(RobolectricTestRunner::class)
class EconomicCalendarScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun calendarListsTheWeeksEventsByDay() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    EconomicCalendarScreen()
                }
            }
        }
        // "CPI m/m" marks the moment the events have arrived.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("CPI m/m").fetchSemanticsNodes().isNotEmpty() }
        // The header for the current day must exist, so the server's week must include today.
        rule.onNodeWithText(UiComponents.formatUtcDate("EEEE d MMMM", System.currentTimeMillis())).assertExists()
        // Last week's event is outside the range.
        rule.onNodeWithText("BOJ Policy Rate").assertDoesNotExist()
        // The sheet's line exists only after the tap, so the click must come before the check.
        rule.onNodeWithText("CPI m/m").performClick()
        // The exact spacing and separator must match the sheet's text.
        rule.onNodeWithText("Forecast: 0.3%   ·   Previous: 0.4%").assertExists()
        server.stop()
    }

    @Test
    fun aLoadedScreenStillShowsItsDataOffline() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val show = {
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
                AppColors.AppTheme {
                    CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                        EconomicCalendarScreen()
                    }
                }
            }
        }
        show()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("CPI m/m").fetchSemanticsNodes().isNotEmpty() }
        // Requests fail from here on, so the second render cannot reach the network.
        server.stop()
        // As after a restart: the memory cache is gone, the disk copy is left.
        val repository = AlertContext.get(RuntimeEnvironment.getApplication()).sessionRepository
        (SessionRepository::class.java.getDeclaredField("memory").apply { isAccessible = true }.get(repository) as MutableMap<*, *>).clear()
        // A second activity is created; the first one stays alive, and its nodes stay visible to
        // the rule.
        show()
        // Two matches means one from the first activity and one from the new render, which loaded
        // without the server or the memory map.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("CPI m/m").fetchSemanticsNodes().size == 2 }
    }
}
