/*
 * Shows the academy and story screens, fed by a local server, with nobody signed in. JUnit builds
 * a new instance for each test method, so each test gets its own server, started in a field
 * initializer and stopped in @After. show() builds a NavHost with the real routes plus a stub
 * paywall route that prints its source argument, so a redirect to the paywall shows up as plain
 * text. Content arrives asynchronously, so tests wait up to 5 s for it before asserting.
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
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** The academy and the stories from the local server, for a signed-out (free) visitor. */
@RunWith(RobolectricTestRunner::class)
class AcademyScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Setting the base URL in the initializer means it is in place before any screen makes a
     * request.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }

    @After
    fun stop() = server.stop()

    /**
     * start is the route opened first; for example "lesson/sizing" opens that lesson directly with
     * id "sizing".
     */
    private fun show(start: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val nav = rememberNavController()
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, start) {
                        composable("course") { tradingAcademy() }
                        // A missing id argument becomes an empty string rather than null.
                        composable("lesson/{id}") { lessonScreen(it.arguments?.getString("id") ?: "") }
                        composable("stories") { StoriesScreen() }
                        composable("story/{id}") { StoryDetailScreen(it.arguments?.getString("id") ?: "") }
                        // The stub turns a paywall redirect into text; source "stories" renders
                        // "Paywall stories".
                        composable("paywall?source={source}") { Text("Paywall " + it.arguments?.getString("source")) }
                    }
                }
            }
        }
    }

    /**
     * Matches by substring and polls the semantics tree until a node appears or 5 s pass.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun freeLessonOpensWithItsText() {
        show("course")
        waitFor("1. Reading candlesticks")
        // The free lesson carries a FREE badge.
        rule.onNodeWithText("FREE").assertExists()
        rule.onNodeWithText("1. Reading candlesticks").performClick()
        waitFor("Each candle shows four prices")
    }

    @Test
    fun paidLessonShowsTheUpgradeCard() {
        show("lesson/sizing")
        waitFor("Premium lesson")
        // For the paid lesson, the upgrade card shows instead of the lesson body, so a line of
        // that body must be absent.
        rule.onNodeWithText("Size = account risk", substring = true).assertDoesNotExist()
    }

    @Test
    fun firstStoryOpensOthersLeadToThePaywall() {
        show("stories")
        waitFor("Rules over instinct")
        rule.onNodeWithText("Sizing the conviction").performClick()
        // Asserted right after the click, relying on the rule letting navigation settle first.
        rule.onNodeWithText("Paywall stories").assertExists()
    }

    @Test
    fun freeStoryPageShowsItsLesson() {
        show("story/s1")
        waitFor("A written rule set beats a hunch.")
    }
}
