/*
 * Checks two things in the crypto chat room against a local server. The support account's messages
 * show its name with a check mark. A message sent from the composer shows its "$" tag upper-cased.
 * The setup posts as the admin account, then signs up a regular user, so the room is seen by
 * someone other than its author. Waits allow 15 s, and teardown resets the settings store before
 * stopping the server.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** J44: the support team's bubble carries its tick, and a message sent from the composer shows with its tag upper-cased. */
@RunWith(RobolectricTestRunner::class)
class ChatBubbleTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The base URL is set here, before the next field calls AlertContext.get, so field order
     * matters.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        clearSettings(app)
        server.stop()
    }

    @Test
    fun adminTickAndSentMessage() {
        runBlocking {
            // Logs in with the admin account the local server accepts, so the next message comes
            // from the support team.
            app.sessionRepository.logInAndSync("admin@local.test", "admin-pass")
            app.chatApi.send("crypto", "Welcome to the room")
            // Signing up replaces the admin session, so the screen is opened as a regular user.
            app.sessionRepository.signUp(SignupBody("Ana", "ana.bubble@mail.test", "secret1", "PK", "crypto", true))
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { ChatRoomScreen("crypto") }
            }
        }
        rule.waitUntil(15_000) { rule.shown("Welcome to the room") }
        rule.waitUntil(15_000) { rule.shown("Example Support \u2714") }

        // "\$" escapes the dollar sign in a Kotlin string, so the typed text is literally "long
        // $eth here".
        rule.onNode(hasSetTextAction()).performTextInput("long \$eth here")
        rule.onNodeWithContentDescription("Send").performClick()
        // The same text is expected back with only the tag upper-cased: "$eth" becomes "$ETH".
        rule.waitUntil(15_000) { rule.shown("long \$ETH here") }
    }
}
