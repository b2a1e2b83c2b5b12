package com.syririx.scanner

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import app.data.SyncRepository
import app.network.ApiClient
import app.update.UpdateChecker
import app.update.UpdateNotifier
import com.google.gson.JsonObject
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Account
import server.LocalServer

/**
 * Lets the store writes that the app's coroutines started on the test's clock (a prompt's, a popup's) finish while that
 * clock still runs: a write resumed after the test would hold the store's lock for good, and the next test would hang.
 */
internal fun ComposeTestRule.drainStoreWrites(sync: SyncRepository) =
    waitUntil(5_000) { runBlocking { withTimeoutOrNull(200) { sync.refreshCache() } } != null }

/** J5-J10: the main scaffold's global dialogs and snackbar, from MainActivity's start against the local server. */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val container = AlertContext.get(ApplicationProvider.getApplicationContext())

    /** The store is one for the whole JVM: each test leaves it empty. */
    @After
    fun stop() {
        rule.drainStoreWrites(container.sync)
        runBlocking { withContext(Dispatchers.IO) { container.sync.store.edit { it.clear() } }; container.sync.refreshCache() }
        UpdateNotifier.available.value = null
        server.stop()
    }

    /** Signed up with the market chosen, so that the app starts on Home; no hot-chat invite is due unless [invite]. */
    private fun signIn(email: String, invite: Boolean = false): Account {
        runBlocking {
            container.sessionRepository.signUp(SignupBody("Ana", email, "secret1", "PK", "crypto", true))
            container.sync.setMarketFocus("crypto")
        }
        container.sync.markTrendingRefreshed(if (invite) 0L else System.currentTimeMillis())
        return server.store.accounts.first { it.user.email == email }
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Runs the scaffold's timers [seconds] ahead. */
    private fun after(seconds: Int) = repeat(seconds) { rule.mainClock.advanceTimeBy(1_000) }

    /** Waits for [text], running the clock on while it is missing: a timer restarts when the user loads late. */
    private fun advanceUntil(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty().also { if (!it) rule.mainClock.advanceTimeBy(500) }
    }

    /** J5: 20 s on Home → the invite names the room's trending symbols; "Join now" opens the room. */
    @Test
    fun hotChatInviteAfter20sOpensTheRoom() {
        val me = signIn("j5@mail.test", invite = true)
        server.store.postChat(me, "crypto", "Watching \$BTC here")
        launch()
        after(21)
        advanceUntil("Let's discuss your trades")
        waitFor("Hot right now: BTC")
        rule.onNodeWithText("\uD83D\uDD25 Hot right now: BTC, ETH").assertExists()  // the symbols bare, as the room names them
        rule.onNodeWithText("Join now").performClick()
        waitFor("Watching \$BTC here")
    }

    /** J6: a paid plan ending in 2 days → the reminder; "Upgrade now" opens the paywall. */
    @Test
    fun planExpiryDialogRenewOpensThePaywall() {
        val me = signIn("j6@mail.test")
        me.user = me.user.copy(plan = "premium", planExpiresAt = System.currentTimeMillis() + 2 * 86_400_000L - 60_000L)
        runBlocking { container.sessionRepository.refreshUser() }
        launch()
        after(9)
        advanceUntil("Your Premium plan expires in 2 days")
        rule.onNodeWithText("Upgrade now").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Your Premium plan", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    /** J7: a new announcement → the popup 2.5 s after start; once dismissed it is not shown again. */
    @Test
    fun announcementPopupOnceUntilDismissed() {
        signIn("j7@mail.test")
        server.store.seed.getAsJsonArray("announcements").add(JsonObject().apply {
            addProperty("id", 9); addProperty("kind", "announcement"); addProperty("title", "Scanner 3 is out")
            addProperty("body", "New timeframes."); addProperty("hoursAgo", 1)
        })
        launch()
        after(3)
        advanceUntil("Scanner 3 is out")
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(10_000) { container.sync.popupAnnouncementId == 9L }
        rule.onNodeWithText("Scanner 3 is out").assertDoesNotExist()
    }

    /** J8: 25 s on Home → "Are you enjoying…?"; Yes → "Rate us" opens the app's page on Play. */
    @Test
    fun ratingPromptYesThenRateOpensPlay() {
        signIn("j8@mail.test")
        val activity = launch()
        after(26)
        advanceUntil("Are you enjoying")
        rule.onNodeWithText("Yes, I love it!", substring = true).performClick()
        waitFor("Thank you!")
        rule.onNodeWithText("Rate us ⭐").performClick()
        rule.waitForIdle()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("market://details?id=" + activity.packageName, play.dataString)
    }

    /** J8, the other answer: No → the feedback step; "Send feedback" opens the support chat on Telegram. */
    @Test
    fun ratingPromptNoThenFeedbackOpensTelegram() {
        signIn("j8no@mail.test")
        val activity = launch()
        after(26)
        advanceUntil("Are you enjoying")
        rule.onNodeWithText("Not really").performClick()
        waitFor("We're sorry to hear that")
        rule.onNodeWithText("Send feedback").performClick()
        rule.waitForIdle()
        assertEquals(container.configRepository.getConfig().contact.telegramUrl, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** J9: the config offers a newer build → the update dialog; "Update now" opens the APK link. */
    @Test
    fun updateDialogOpensTheApkLink() {
        server.store.seed.getAsJsonObject("config").getAsJsonObject("share").addProperty("versionCode", 241)
        val activity = launch()
        rule.waitUntil(10_000) { container.configRepository.getConfig().share?.versionCode == 241 }
        // The notification pass's check (every 60 s while started): the config's build is newer than the installed 240.
        assertTrue(UpdateChecker.isUpdateAvailable(activity))
        waitFor("New update available")
        rule.onNodeWithText("Update now").performClick()
        rule.waitForIdle()
        assertEquals(container.configRepository.getConfig().share!!.apkFileUrl, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** J10: a token the server no longer knows → the next 401 shows "session expired" and the app returns to Welcome. */
    @Test
    fun expiredSessionShowsSnackbarAndWelcome() {
        signIn("j10@mail.test")
        launch()
        // A message sent before the scaffold collects them is dropped: the 401 comes once it listens.
        rule.waitUntil(10_000) { container.toaster.subscriptionCount.value > 0 }
        server.store.sessions.clear()
        Thread { runCatching { runBlocking { container.sessionRepository.load("me", 0, true) { container.sessionRepository.refreshUser() } } } }.start()
        waitFor("Your session expired. Please log in again.")
        waitFor("Create account")
    }
}
