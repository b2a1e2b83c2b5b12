package com.syririx.scanner

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import app.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.LocalServer

/** J11-J17: onboarding and sign-in from the app's start (MainActivity, signed out) against the local server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val settings = AlertContext.get(ApplicationProvider.getApplicationContext()).settings

    /** The store is one for the whole JVM: each test starts signed out and leaves it so. */
    private fun clearStore() = runBlocking(Dispatchers.IO) {
        settings.store.edit { it.clear() }
        settings.refreshCache()
    }

    /**
     * The test's composition resumes a screen's coroutine on the thread its IO work ended on (the app's resumes on the main
     * thread), so the navigation that follows counts as on the main thread here, as InstantTaskExecutorRule does.
     */
    @Before
    fun signOut() {
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        clearStore()
    }

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        rule.drainStoreWrites(settings)
        activity?.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
        clearStore()
        server.stop()
    }

    /** Launches the app; signed out, it opens on Welcome. */
    private fun start(first: String = "Create account") {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor(first)
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Home is open: its tab of the bottom bar is the selected one. */
    private fun waitForHome() =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Home") and isSelected()).fetchSemanticsNodes().isNotEmpty() }

    private fun button(label: String): SemanticsNodeInteraction = rule.onNode(hasText(label) and hasClickAction()).performScrollTo()

    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextInput(text)

    @Test
    fun welcomeShowsFeaturesAndOpensSignUpAndLogIn() {
        start()
        rule.onNodeWithText("Best Trades daily with entry, stop loss and targets").assertExists()
        rule.onNodeWithText("Trading Academy, risk calculator, journal & more").assertExists()
        button("Create account").performClick()
        waitFor("Join Nimbus in 30 seconds")
        button("Already have an account? Log in").performClick()
        waitFor("Welcome back \ud83d\udc4b")
    }

    @Test
    fun logInWithTheRightPasswordOpensHome() {
        start()
        button("Log in").performClick()
        type("Email", "admin@local.test")
        type("Password", "admin-pass")
        button("Log in").performClick()
        waitForHome()
        assertTrue(settings.isLoggedIn)
    }

    @Test
    fun signUpOpensTheMarketChoice() {
        start()
        button("Create account").performClick()
        type("Name", "Ana")
        type("Email", "ana@local.test")
        type("Date of birth (YYYY-MM-DD)", "1995-04-02")
        type("Password (min 8 characters)", "secret-pass")
        type("Confirm password", "secret-pass")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        button("Create account").performClick()
        waitFor("What do you trade?")
        assertEquals("ana@local.test", settings.user.value?.email)
    }

    /**
     * J14 from Log in's "Forgot password?": a date of birth that is not the account's shows the server's message and
     * changes nothing. (The success toast is not checked: here the screen's coroutine may resume on the network thread,
     * which has no Looper for a Toast; the app's resumes on the main thread.)
     */
    @Test
    fun resetPasswordWithAnotherBirthDateShowsTheServersMessage() {
        start()
        button("Log in").performClick()
        button("Forgot password?").performClick()
        type("Email", "admin@local.test")
        type("Date of birth (YYYY-MM-DD)", "1991-01-01")
        type("New password (min 8 characters)", "new-pass-1")
        type("Confirm new password", "new-pass-1")
        button("Set new password").performClick()
        waitFor("Email and date of birth don't match.")
        server.store.logIn("admin@local.test", "admin-pass")
    }

    @Test
    fun choosingAMarketOpensHomeForIt() {
        val (session, account) = server.store.signUp("Ana", "ana@local.test", "secret-pass", "", "", "", "", "", "", "en", "")
        runBlocking { settings.saveSession(session.token, account.user) }
        start("What do you trade?")
        button("Forex & Gold").performClick()
        waitForHome()
        assertEquals("forex", settings.lastMarket.value)
        assertTrue(settings.onboarded)
    }

    @Test
    fun continueAsGuestOpensTheMarketChoiceWithoutAnAccount() {
        start()
        button("Continue").performClick()
        waitFor("What do you trade?")
        assertFalse(settings.isLoggedIn)
    }

    @Test
    fun readThemOnSignUpShowsTheDisclosure() {
        start()
        button("Create account").performClick()
        button("Read them").performClick()
        waitFor("Risk disclosure & terms")
    }
}
