/*
 * Holds two Robolectric tests in bare activities: a login screen wired to a LocalServer, and the
 * onboarding pages drawn one after another. The login test types into the Email and Password
 * fields, found as text-settable nodes with those labels. It then checks that the server's error
 * message appears while the Home route is never reached. The onboarding test composes variants 2
 * to 6 of ScreenContentLambda in one Column and looks for a phrase from each.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasClickAction
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import navigation.Routes
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer
import X.ComposerBlock

/**
 * J12: logging in against the local server with a wrong password keeps the user on the screen with the server's message.
 * J18: the onboarding pages.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Started for every test and stopped after each one, although only the login test points
     * ApiClient at it.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun wrongPasswordShowsServerMessageAndStays() {
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            CompositionLocalProvider(LocalNavController provides nav) {
                AppColors.AppTheme {
                    // Only the login and home routes exist, so a successful login would show Home
                    // opened.
                    NavHost(nav, Routes.LOGIN) {
                        composable(Routes.LOGIN) { LoginScreen() }
                        composable(Routes.HOME) { Text("Home opened") }
                    }
                }
            }
        }
        // Matching by text together with a set-text action picks the editable field labelled Email
        // rather than any other node with that word.
        val email = rule.onNode(hasSetTextAction() and hasText("Email"))
        email.performTextInput("admin@local.test")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("nope")
        rule.onNode(hasText("Log in") and hasClickAction()).performClick()
        // Polls for up to 10 s for the server's answer to the wrong password.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Wrong email or password.")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Home opened").assertDoesNotExist()
    }

    /** J18: the onboarding pages as the code holds them, ScreenContentLambda variants 2-6 drawn as composable slots. */
    @Test
    fun onboardingPagesShowTheFiveFeatures() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Each variant is passed through ComposerBlock.slot, typed as a composable and
            // invoked; the range 2..6 gives five pages, one for each phrase below.
            AppColors.AppTheme { Column { (2..6).forEach { ComposerBlock.slot<@Composable () -> Unit>(ScreenContentLambda(it))() } } }
        }
        // substring = true lets each phrase match inside longer text.
        listOf("Scanner — all", "Best Trades daily", "Live crypto", "AI chart analyzer", "Trading Academy")
            .forEach { rule.onNodeWithText(it, substring = true).assertExists() }
    }
}
