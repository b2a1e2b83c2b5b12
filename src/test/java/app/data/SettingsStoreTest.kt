package app.data

import app.alert.AlertContext
import app.notify.handleRemoteEvent
import app.api.ApiException
import app.network.ApiClient
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The container made from the application context signs up against the local server and stores settings through the Save*Lambda edit blocks. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Test
    fun settingsWrittenByTheEditBlocksAreReadBackByTheirReaders() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val sync = app.sync

        // Signing up stores the token and user (SaveUserSettingsLambda); the stored token then reads the user back.
        val user = app.sessionRepository.signUp(SignupBody("Ana", "ana@mail.test", "secret1", "PK", "both", true))
        assertEquals("ana@mail.test", app.sessionRepository.refreshUser().email)
        val token = sync.token
        assertTrue(token.isNotBlank())

        // SaveNameAndFlagLambda, SaveLastPlanLambda, SaveLanguageLambda, SaveBooleanLambda
        sync.setMarketFocus("forex")
        sync.setPlan("elite")
        app.sessionRepository.setLanguage("de")
        app.preferences.setNewsNotificationsEnabled(false)
        assertTrue(app.sessionRepository.isLoggedIn())
        assertEquals(user, app.authClient.currentUser.value)
        assertEquals("forex", app.preferences.marketType.value)
        assertEquals("elite", sync.currentPlan())
        assertEquals("de", app.settings.language.value)
        assertFalse(app.authClient.newsNotifications.value)

        // The notification pointers; a room's chat pointer only moves forward.
        sync.setLastAnnouncementId(5)
        sync.setLastNewsId(6)
        sync.setLastActivityId(8)
        sync.setLastChatId("gold", 10)
        sync.setLastChatId("gold", 4)
        sync.setLastCommunityTime(System.currentTimeMillis())
        assertEquals(5L, sync.lastAnnouncementId())
        assertEquals(6L, sync.lastNewsId())
        assertEquals(8L, sync.lastActivityId())
        assertEquals(10L, sync.lastChatId("gold"))
        assertFalse(sync.isCommunityNudgeDue(System.currentTimeMillis()))

        // Turning a room on drops its pointer (SaveIdSetWithRemovalLambda).
        app.authClient.setRoomNotifications("gold", true)
        assertTrue("gold" in app.authClient.notifyRooms.value)
        assertEquals(0L, sync.lastChatId("gold"))

        // A push "alert" event keeps only newer ids (SaveLastEventIdLambda through the app's handler).
        val seen = sync.lastEventId
        handleRemoteEvent("alert", mapOf("event_id" to "${seen + 2}"), app)
        handleRemoteEvent("alert", mapOf("event_id" to "${seen + 1}"), app)
        assertEquals(seen + 2, sync.lastEventId)

        // A new process reads the same values from the store.
        val again = SyncRepository(RuntimeEnvironment.getApplication(), this)
        assertEquals(token, again.token)
        assertEquals(seen + 2, again.lastEventId)
        assertEquals("de", again.language.value)
        sync.clear()
        assertFalse(sync.isLoggedIn)
        coroutineContext.cancelChildren()
        server.stop()
    }

    @Test
    fun aRefusedTokenEndsTheSession() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        app.sync.saveSession("no-such-token", User(email = "old@mail.test"))
        val toast = async(start = CoroutineStart.UNDISPATCHED) { app.toaster.first() }

        val error = runCatching { app.sessionRepository.load("me", 0L, true) { app.api.me() } }.exceptionOrNull() as ApiException
        assertEquals(401, error.status)
        assertTrue(error.isAuthError() && error.message.isNotBlank())
        assertFalse(app.sync.isLoggedIn)
        assertEquals("Your session expired. Please log in again.", toast.await())
        server.stop()
    }
}
