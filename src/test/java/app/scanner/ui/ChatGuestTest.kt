package app.scanner.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.alert.AlertContext
import app.network.ApiClient
import com.syririx.scanner.MainActivity
import com.syririx.scanner.drainStoreWrites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.LocalServer

/** The chat room of a guest (Welcome's "Continue", a market, the Chat tab): its bar offers the sign-up. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ChatGuestTest {
    // Effects resume on the main thread, as on a device: "Continue" navigates after a store write.
    @get:Rule
    val rule = createEmptyComposeRule(StandardTestDispatcher())
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(RuntimeEnvironment.getApplication())

    /** A fresh device: no session, user or guest flag that another test class left in the store. */
    @Before
    fun clearStore() {
        runBlocking { withContext(Dispatchers.IO) { app.sync.store.edit { it.clear() } }; withTimeoutOrNull(5_000) { app.sync.refreshCache() } }
    }

    @After
    fun stop() {
        rule.drainStoreWrites(app.sync)
        clearStore()
        server.stop()
    }

    private fun until(text: String) = rule.waitUntil(15_000) { rule.shown(text) }

    @Test
    fun guestBarOpensSignUp() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText("Continue").performClick()
        until("What do you trade?")
        rule.onNodeWithText("Crypto").performClick()
        until("Chat")
        rule.onNode(hasText("Chat") and isSelectable()).performClick()
        until("Create a free account to join the discussion.")
        rule.onNodeWithText("Sign up").performClick()
        until("Confirm password")
    }
}
