/*
 * Signs up against a local server and shows ChangePasswordScreen as the only route. It types a
 * wrong current password and a new one, submits, and waits up to 5 s for the server's refusal text
 * to appear. The test then logs out and stops the server, so its signed-in session does not carry
 * into other tests.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** J83: a wrong current password shows the server's message on the screen and changes nothing. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun wrongCurrentPasswordShowsServerMessage() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        // The account's real password is "secret1", so "wrong-one" typed below is refused.
        runBlocking { app.sessionRepository.signUp(SignupBody("Ana", "ana.pw@mail.test", "secret1", "PK", "crypto", true)) }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val nav = rememberNavController()
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides nav) {
                    NavHost(nav, "pw") {
                        composable("pw") { ChangePasswordScreen() }
                    }
                }
            }
        }
        // Waits for the field label, since the screen may not be composed yet when setContent
        // returns.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Current password").fetchSemanticsNodes().isNotEmpty() }
        // Text fields are found by their label text.
        rule.onNodeWithText("Current password").performTextInput("wrong-one")
        rule.onNodeWithText("New password").performTextInput("newsecret9")
        rule.onNodeWithText("Update password").performClick()
        // Exact-match wait: the screen must show the server's message word for word.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("The current password is wrong.").fetchSemanticsNodes().isNotEmpty() }
        runBlocking { app.logout() }
        server.stop()
    }
}
