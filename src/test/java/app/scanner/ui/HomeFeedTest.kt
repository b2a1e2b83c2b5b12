/*
 * Renders Home content inside a NavHost whose start route is "home" and whose "calendar" route
 * prints a line of text, against a LocalServer for each test instance. The `container` property
 * sets ApiClient.baseUrl before fetching the AlertContext, so every request goes to this server.
 * One test signs up and shows the whole overviewScreen. Another feeds HomeSectionRenderer kind 0 a
 * calendar fetched from the server and checks it against a filter the test computes itself. A
 * third gives kind 1 an empty Overview. After each test, the sync store is cleared and the server
 * stopped.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.state.LoadState
import app.theme.AppColors
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.Overview
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer

/** The Home route against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class HomeFeedTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = LocalServer().start()
    /**
     * run fixes the order: the base URL is assigned first, then the context is fetched.
     */
    private val container = run {
        ApiClient.baseUrl = server.url
        AlertContext.get(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        // Clearing the stored sync data keeps this test's session from reaching the next test,
        // whose server would not know it.
        runBlocking { container.sync.clear() }
        server.stop()
    }

    /**
     * Content gets the NavHostController, so the renderer can be handed the same controller that
     * routes to "calendar".
     */
    private fun show(content: @Composable (NavHostController) -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, startDestination = "home") {
                        composable("home") { content(nav) }
                        composable("calendar") { Text("calendar page") }
                    }
                }
            }
        }
    }

    /**
     * Polls for up to 10 s until at least one node has exactly this text.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** J20: after sign-up, Home shows the quotes, the tiles, the market pulse, the heatmap and the high-impact events. */
    @Test
    fun homeShowsQuotesTilesPulseHeatmapAndEvents() {
        runBlocking { container.sessionRepository.signUp(SignupBody("Ana", "ana.home@mail.test", "secret1", "PK", "crypto", true)) }
        // The first quote from the same overview endpoint the screen calls gives the text to wait
        // for.
        val quote = runBlocking { container.api.overview() }.quotes.first()
        show { overviewScreen() }
        waitFor(quote.display)
        waitFor("Crypto heatmap · 24h")
        // The greeting uses the signed-up name "Ana".
        rule.onNodeWithText("👋 Ana").assertExists()
        rule.onNodeWithText("Market pulse").assertExists()
        rule.onNodeWithText("📅 High-impact events").assertExists()
        // A free user gets the upgrade banner under the shortcut tiles.
        rule.onNodeWithText("Unlock all Best Trades & full scanner").assertExists()
        rule.onNodeWithText("News").assertExists()
    }

    /** J21: the events preview lists only high-impact events from an hour ago on, at most four. */
    @Test
    fun eventsPreviewKeepsUpcomingHighImpactOnly() {
        runBlocking { container.sessionRepository.signUp(SignupBody("Bo", "bo.home@mail.test", "secret1", "PK", "forex", true)) }
        // The argument is null, as in the app's own call; the events then drive both the rendering
        // and the expectations.
        val calendar = runBlocking { container.api.fetchCalendar(null) }
        val now = System.currentTimeMillis()
        // Expected rule: impact exactly "High" and time after one hour ago, first four in list
        // order. An event 30 minutes ago is kept and one 2 hours ago is dropped; a fifth
        // qualifying event lands in hidden.
        val shown = calendar.events.filter { it.impact == "High" && it.time > now - 3_600_000L }.take(4)
        // Everything not shown, including low-impact and older events, must be absent.
        val hidden = calendar.events - shown.toSet()
        // A LoadState holding the calendar with no error and not loading, rendered by kind 0
        // inside a LazyColumn item.
        show { nav -> LazyColumn { item { HomeSectionRenderer(LoadState(calendar, null, false) {}, nav, 0)(this) } } }
        rule.onNodeWithText("📅 High-impact events").assertExists()
        // Matching by substring, because a row's text may hold more than the title.
        shown.forEach { rule.onNodeWithText(it.title, substring = true).assertExists() }
        hidden.forEach { rule.onNodeWithText(it.title, substring = true).assertDoesNotExist() }
    }

    /** An overview with no heatmap tiles leaves the heatmap card out. */
    @Test
    fun emptyHeatmapIsLeftOut() {
        // Overview() with its defaults is a loaded overview whose heatmap list the test expects to
        // be empty; kind 1 renders the heatmap section.
        show { nav -> LazyColumn { item { HomeSectionRenderer(LoadState(Overview(), null, false) {}, nav, 1)(this) } } }
        rule.onNodeWithText("Crypto heatmap · 24h").assertDoesNotExist()
    }
}
