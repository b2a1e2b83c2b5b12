/*
 * Launches MainActivity against a local server, starting from an emptied settings store. One test
 * checks that the activity reaches RESUMED. The other signs up and waits for Home's offer card. It
 * then clicks the card and hands the intent that starts back to the same activity as a new intent,
 * expecting the plans page. The store is cleared before each test and cleared again, with the
 * server stopped, afterwards.
 */
package com.syririx.scanner

import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import app.network.ApiClient
import app.scanner.ui.clearSettings
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.LocalServer

/**
 * The screen is 4000 dp tall, so content far down Home is laid out without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(ApplicationProvider.getApplicationContext())

    /** The launch is signed out, whatever session an earlier test left in the store. */
    @Before
    fun signOut() = runBlocking {
        // The cache is refreshed after the edit so the values the app reads match the emptied
        // store.
        app.settings.store.edit { it.clear() }
        app.settings.refreshCache()
    }

    @After
    fun stop() {
        clearSettings(app)
        server.stop()
    }

    @Test
    fun mainActivityStarts() {
        // use closes the controller when the block ends.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        }
    }

    /** J78: Home's offer card hands its route to the running app, as a notification's tap does; it opens the plans page. */
    @Test
    fun offerClaimHandedToTheRunningAppOpensThePlans() {
        runBlocking {
            app.sessionRepository.signUp(SignupBody("Oli", "oli.offer@mail.test", "secret1", "PK", "crypto", true))
            app.settings.setMarketFocus("crypto")
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Claim now", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Claim now", substring = true).performClick()
        // The click only records an outgoing intent. newIntent delivers it to the running activity
        // instead of building a new one.
        controller.newIntent(shadowOf(controller.get()).nextStartedActivity)
        // This line appears only on the plans page, so its presence shows the route was followed.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Pay with crypto · active after review").fetchSemanticsNodes().isNotEmpty() }
    }
}
