package app.scanner.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.api.StoreKeys
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/** Bob posts in the crypto room, then Ana signs up and opens it (against [server]). */
internal fun ComposeTestRule.openRoomAsAna(server: LocalServer): AlertContext {
    ApiClient.baseUrl = server.url
    val app = AlertContext.get(RuntimeEnvironment.getApplication())
    runBlocking {
        app.sessionRepository.signUp(SignupBody("Bob", "bob.room@mail.test", "secret1", "PK", "crypto", true))
        app.chatApi.send("crypto", "bob says hi")
        app.sessionRepository.signUp(SignupBody("Ana", "ana.room@mail.test", "secret1", "PK", "crypto", true))
    }
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
        AppColors.AppTheme {
            CompositionLocalProvider(LocalNavController provides rememberNavController()) {
                ChatRoomScreen("crypto")
            }
        }
    }
    waitUntil(15_000) { shown("bob says hi") }
    return app
}

internal fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** The chat room's message menu (J42: block, report) and its notification setting (J43), signed in against the local server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatMenuTest {
    // Effects resume on the main thread, as on a device, not on the thread of the store write or request they waited for.
    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())
    private val server = LocalServer().start()

    /** The settings store outlives the test's app: the blocked and notified sets must not reach the next test. */
    @After
    fun stop() {
        clearSettings(AlertContext.get(RuntimeEnvironment.getApplication()))
        server.stop()
    }

    @Test
    fun blockHidesTheAuthorsMessages() {
        val app = rule.openRoomAsAna(server)
        rule.onNodeWithText("bob says hi").performTouchInput { longClick() }
        rule.onNodeWithText("Block").performClick()
        rule.waitUntil(15_000) { !rule.shown("bob says hi") }
        assertEquals("You won't see messages from Bob", ShadowToast.getTextOfLatestToast())
        // The muted set is shown before it is saved; the save runs in the screen's scope and must finish here.
        rule.waitUntil(15_000) { runBlocking { withTimeoutOrNull(500) { app.authClient.store.data.first()[StoreKeys.blockedUsersKey] } }.orEmpty().isNotEmpty() }
    }

    @Test
    fun bellTurnsRoomNotificationsOn() {
        val app = rule.openRoomAsAna(server)
        rule.onNodeWithText("🔕").performClick()
        rule.onNodeWithText("On").performClick()
        rule.waitUntil(15_000) { "crypto" in app.authClient.notifyRooms.value && rule.shown("🔔") }
        assertEquals("Notifications on for this room", ShadowToast.getTextOfLatestToast())
    }

    /** The menu's Report (the same action the room's menu builds), run on the main dispatcher as in the app. */
    @Test
    fun reportToastsAndClosesTheMenu() {
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val message = runBlocking {
            app.sessionRepository.signUp(SignupBody("Bob", "bob.report@mail.test", "secret1", "PK", "crypto", true))
            app.chatApi.send("crypto", "buy now!!").message.also {
                app.sessionRepository.signUp(SignupBody("Ana", "ana.report@mail.test", "secret1", "PK", "crypto", true))
            }
        }
        val menu = mutableStateOf<ChatMessage?>(message)
        BlockUserAction(MainScope(), RuntimeEnvironment.getApplication(), app, message, menu).invoke()
        assertNull(menu.value)
        repeat(100) {
            if (ShadowToast.getTextOfLatestToast() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        assertEquals("Reported to moderators. Thank you.", ShadowToast.getTextOfLatestToast())
    }
}
