package app.notify

import android.app.NotificationManager
import app.alert.AlertContext
import app.network.ApiClient
import app.network.apiCall
import com.syririx.scanner.data.model.ChatPost
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The 60 s notification pass and the push token: what the app does in the background against the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationPassTest {
    @Test
    fun aNewMessageInAFollowedRoomIsNotifiedOnce() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val context = RuntimeEnvironment.getApplication()
        val app = AlertContext.get(context)
        app.auth.signUp("Ana", "ana@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow()
        app.authClient.setRoomNotifications("crypto", true)
        NotificationWorker.runSync(context)  // the first pass only anchors the room's pointer

        var bobToken = ""
        val bob = ApiClient.create({ bobToken }, server.url)
        bobToken = apiCall { bob.signUp(SignupBody("Bob", "bob@mail.test", "secret1", "PK", "both", true)) }.token
        apiCall { bob.post("crypto", ChatPost("BTC looks strong")) }
        NotificationWorker.runSync(context)
        NotificationWorker.runSync(context)

        val chat = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "chat" }
        assertEquals(1, chat.size)
        assertEquals("Bob: BTC looks strong", chat[0].extras.getCharSequence("android.text").toString())
        server.stop()
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServer() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val user = app.auth.signUp("Cy", "cy@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow()

        applyPreferenceUpdate(app, "fcm-token-1")  // as a new push token arrives
        val devices = server.store.accounts.first { it.id == user.id }.devices
        withTimeout(5_000) { while ("fcm-token-1" !in devices) delay(20) }
        assertEquals("fcm-token-1", app.sync.pendingToken)
        server.stop()
    }
}
