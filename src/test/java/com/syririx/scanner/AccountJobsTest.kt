/*
 * Drives MainActivity's account hub against a local server. Before each test, a shared base class
 * signs up a new account, stores the market, launches the activity and opens the Profile tab.
 * After each test it empties the settings store and stops the server. The two test classes differ
 * only in the coroutine context they hand to the compose rule: an empty one for links, toasts and
 * log-out, and a StandardTestDispatcher for forms whose toast follows a server reply. Checks look
 * at both the screen and the server's in-memory store of accounts and sessions.
 */
package com.syririx.scanner

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import W2.L0_2
import app.network.ApiClient
import com.google.android.ump.UserMessagingPlatform
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/** MainActivity's start, signed in with the market chosen, on the account hub through the Profile tab. */
@OptIn(ExperimentalTestApi::class)
abstract class AccountHubStart(effects: CoroutineContext) {
    /**
     * The context given by the subclass is the one the rule uses for composition effects.
     */
    @get:Rule
    val rule = createEmptyComposeRule(effects)
    /**
     * The server starts as the test instance is built, and ApiClient.baseUrl is pointed at it
     * before any request. JUnit builds a new instance for each test, so each test gets its own
     * server.
     */
    protected val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    protected val container = AlertContext.get(ApplicationProvider.getApplicationContext())
    /**
     * Both are set in signUpAndOpenTheHub. Reading them before that throws.
     */
    protected lateinit var activity: MainActivity
    protected lateinit var user: User

    @Before
    fun signUpAndOpenTheHub() {
        // The sign-up and the market are stored before the activity is built, so the app starts
        // signed in with the market chosen.
        runBlocking {
            user = container.sessionRepository.signUp(SignupBody("Ann Lee", "ann.acct@mail.test", "secret12", "PK", "crypto", true))
            container.settings.setMarketFocus("crypto")
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Combining the text with isSelectable picks the tab itself out of any other node that
        // reads "Profile". The tab appears only after start-up, hence the wait.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Profile") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Profile") and isSelectable()).performClick()
        // The account's email showing means the hub has loaded the signed-up user.
        until("ann.acct@mail.test")
    }

    @After
    fun signOut() {
        // Off the main thread, with the main looper kept running: a start-up write of MainActivity's may still hold the store's lock.
        val cleared = CoroutineScope(Dispatchers.IO).launch { container.settings.store.edit { it.clear() }; container.settings.refreshCache() }
        // waitUntil keeps polling with the main looper running, so a pending write can finish. The
        // server stops only once the clear has completed or the 60 s run out.
        rule.waitUntil(60_000) { cleared.isCompleted }
        server.stop()
    }

    /**
     * Waits up to 10 s for a node whose whole text equals [text].
     */
    protected fun until(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the single node with that text. It fails if there is none or more than one.
     */
    protected fun row(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Matches only editable nodes with the label, so a heading with the same words is skipped. It
     * waits because the form appears only after navigation.
     */
    protected fun field(label: String) = (hasSetTextAction() and hasText(label)).let { field ->
        rule.waitUntil(10_000) { rule.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(field)
    }
}

/** J81, J85, J89-J91 from the account hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccountJobsTest : AccountHubStart(EmptyCoroutineContext) {
    @Test
    fun hubShowsProfilePlanSettingsAndLogOut() {
        rule.onNodeWithText("Ann Lee").assertExists()
        // A fresh account is on the free plan.
        rule.onNodeWithText("Free").assertExists()
        rule.onNodeWithText("Change password").assertExists()
        rule.onNodeWithText("Log out").assertExists()
    }

    @Test
    fun contactSupportCardsOpenTelegramAndMail() {
        row("Contact & support")
        until("Open mail app")
        // The shadow records the intents the activity starts. nextStartedActivity hands them back
        // one by one, so each check reads the intent from the click just before it.
        val started = shadowOf(activity)
        rule.onNodeWithText("Open t.me/HelpDeskChannel").performClick()
        assertEquals("https://t.me/HelpDeskChannel", started.nextStartedActivity.dataString)
        rule.onNodeWithText("HelpDeskAdmin", substring = true).performClick()
        assertEquals("https://t.me/HelpDeskAdmin", started.nextStartedActivity.dataString)
        rule.onNodeWithText("Open mail app").performClick()
        val mail = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:helpdesk@mail.example", mail.dataString)
    }

    @Test
    fun privacyOptionsOpenTheConsentForm() {
        row("Privacy options")
        assertSame(activity, UserMessagingPlatform.lastShownOn)
    }

    @Test
    fun everySeventhTapOnThePlanShowsTheAdsStatusAndOpensTheInspector() {
        // The first six taps show no toast. The seventh shows the status, and only its start and
        // end are checked.
        repeat(6) { rule.onNodeWithText("Free").performClick() }
        assertNull(ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Free").performClick()
        val status = ShadowToast.getTextOfLatestToast()
        assertTrue(status, status.startsWith("Ads SDK ready: true") && status.endsWith("plan: free"))
        assertNotNull(L0_2.c().i)
    }

    @Test
    fun logOutDropsTheSession() {
        row("Log out")
        // Tapping the row brings up a second "Log out" node. Index 1 clicks that second match.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Log out")).fetchSemanticsNodes().size == 2 }
        rule.onAllNodes(hasText("Log out"))[1].performClick()
        // Welcome follows from the main scaffold's signed-out effect (WelcomeNavigationEffect, shell's PaywallScreenLambda).
        rule.waitUntil(10_000) { container.settings.user.value == null }
        assertTrue(server.store.sessions.none { it.userId == user.id })
    }
}

/**
 * J82-J84: each form toasts after the server's answer, so effects resume on the test thread (the main looper), as on
 * a device, not on the HTTP client's thread.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AccountFormsTest : AccountHubStart(StandardTestDispatcher()) {
    @Test
    fun editProfileSavesTheNameAndCloses() {
        row("Edit profile")
        field("Name").performTextReplacement("Ann Marie")
        rule.onNodeWithText("Save").performClick()
        // The toast is polled because it comes only after the server answers.
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Profile saved" }
        // "Log out" showing again means the form has closed and the hub is back.
        until("Log out")
        rule.onNodeWithText("Ann Marie").assertExists()
        assertEquals("Ann Marie", server.store.accounts.first { it.user.email == "ann.acct@mail.test" }.user.name)
    }

    @Test
    fun changePasswordToastsAndCloses() {
        row("Change password")
        field("Current password").performTextInput("secret12")
        field("New password").performTextInput("newsecret9")
        rule.onNodeWithText("Update password").performClick()
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Password updated" }
        until("Ann Lee")
        // The test passes only if this call with the new password completes without throwing.
        server.store.logIn("ann.acct@mail.test", "newsecret9")
    }

    @Test
    fun deleteAccountToastsAndStartsOverAtWelcome() {
        row("Delete account")
        field("Password").performTextInput("secret12")
        rule.onNodeWithText("Delete my account").performClick()
        // "Create account" marks the Welcome screen reached after deletion.
        until("Create account")
        assertEquals("Account deleted", ShadowToast.getTextOfLatestToast())
        assertNull(container.settings.user.value)
        // The account must be gone both locally and from the server's store.
        assertNull(server.store.accounts.firstOrNull { it.user.email == "ann.acct@mail.test" })
    }
}
