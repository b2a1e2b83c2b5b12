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
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The chat room loads its messages from the server: own posts on the right, tags upper-cased. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun roomShowsPostedMessageWithHighlightedTag() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        runBlocking {
            app.sessionRepository.signUp(SignupBody("Ana", "ana.chat@mail.test", "secret1", "PK", "crypto", true))
            app.chatApi.send("crypto", "watching \$btc breakout")
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                    ChatRoomScreen("crypto")
                }
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("watching \$BTC breakout").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("watching \$BTC breakout").assertExists()
        server.stop()
    }
}
