package app.scanner.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.MainActivity
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * Clears the settings store (one per JVM) off the main thread while the main looper runs, delayed tasks included: a
 * screen's save that holds the store's lock may still have to finish there, which a blocking clear would wait for forever.
 */
internal fun clearSettings(app: AlertContext) {
    val done = CountDownLatch(1)
    thread { runBlocking { app.sync.store.edit { it.clear() }; app.sync.refreshCache() }; done.countDown() }
    val deadline = System.currentTimeMillis() + 30_000
    while (!done.await(20, TimeUnit.MILLISECONDS)) {
        check(System.currentTimeMillis() < deadline) { "settings clear timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** J41 and J45: the chat room from the app's start, against the local server (a tall screen shows every message). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ChatRoomScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(RuntimeEnvironment.getApplication())

    /** The settings outlive the test's server: the next test must start signed out. */
    @After
    fun stop() {
        clearSettings(app)
        server.stop()
    }

    private fun signUp(email: String) = runBlocking {
        app.sessionRepository.signUp(SignupBody("Ana", email, "secret1", "PK", "crypto", true))
        app.settings.setMarketFocus("crypto")
    }

    /** MainActivity opened at [route], as a notification's tap opens it. */
    private fun openApp(route: String? = null) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, route?.let { intent.putExtra("route", it) } ?: intent).setup()
    }

    private fun until(text: String) = rule.waitUntil(15_000) { rule.shown(text) }

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun roomShowsPostedMessageWithHighlightedTag() {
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
    }

    /** A free account has 20 messages a day: the 20th shows at the bottom, the 21st opens the limit dialog. */
    @Test
    fun sentMessageShowsAtTheBottomThenTheDailyLimitOpensThePaywall() {
        signUp("ana.limit@mail.test")
        runBlocking { repeat(19) { app.chatApi.send("crypto", "note $it") } }
        openApp("chat/crypto")
        until("1 messages left today")
        send("my last one today")
        until("my last one today")
        until("0 messages left today")
        val top = { text: String -> rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        assertTrue(top("my last one today") > top("note 18"))

        send("one more")
        until("Daily limit reached: 20 messages a day on the free plan.")
        rule.onNodeWithText("Go Premium").performClick()
        until("My payments")
    }

    /** The room's ChatMe from the server: warnings show a banner, a ban replaces the composer with the notice. */
    @Test
    fun warningsBannerThenBannedNotice() {
        signUp("ana.warn@mail.test")
        val account = server.store.accounts.first { it.user.email == "ana.warn@mail.test" }
        account.user = account.user.copy(chatWarnings = 2)
        openApp("chat/crypto")
        until("\u26a0\ufe0f You have 2/3 warnings. At 3 you'll be banned from chat.")
        account.user = account.user.copy(chatWarnings = 3, chatBanned = true)
        openApp("chat/crypto")
        until("You are banned from the chat rooms after repeated rule violations. Contact support to appeal.")
    }

    /** J44: a message the room refuses (a link) shows as the room's warning, not as the daily limit. */
    @Test
    fun refusedLinkShowsTheRoomsWarning() {
        signUp("ana.link@mail.test")
        openApp("chat/crypto")
        until("20 messages left today")
        send("see https://example.com")
        until("Links are not allowed in the chat. Warning 1/3.")
        rule.onNodeWithText("Warning").assertExists()
        rule.onNodeWithText("Daily limit reached").assertDoesNotExist()
    }

    /** J41: a trending chip ("BTC", mentioned as $BTC) opens its instrument's page. */
    @Test
    fun trendingChipOpensTheInstrument() {
        signUp("ana.trend@mail.test")
        runBlocking { app.chatApi.send("crypto", "watching \$btc breakout") }
        openApp("chat/crypto")
        until("💬1")
        rule.onNodeWithText("BTC").performClick()
        until("BTC/USDT")
    }

    @Test
    fun homeChatTileOpensTheRoom() {
        signUp("ana.tile@mail.test")
        openApp()
        until("Forex & Gold Trading Discussion")
        rule.onNodeWithText("Forex & Gold Trading Discussion").performClick()
        until("Write a message…")
        until("Forex room")
    }
}
