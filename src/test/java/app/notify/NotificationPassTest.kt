/*
 * Drives the app's background work against an in-process LocalServer. Each test starts the server
 * and points the global ApiClient.baseUrl at it before fetching AlertContext. It then signs up and
 * triggers one path: the notification worker, the push service's start-up, or a push message with
 * the plan coroutine running. Finally it checks what reached the server or the client. Waits poll
 * every 20 ms under withTimeout(5_000), so a change that never arrives fails the test instead of
 * hanging it.
 */
package app.notify

import android.app.NotificationManager
import app.alert.AlertContext
import app.network.ApiClient
import app.network.apiCall
import com.syririx.scanner.data.model.ChatPost
import com.syririx.scanner.data.model.SignupBody
import app.scanner.sync.PlanSubscribeCoroutine
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The 60 s notification pass, push messages, the push token and topics: what the app does in the background against the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationPassTest {
    @Test
    fun aNewMessageInAFollowedRoomIsNotifiedOnce() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val context = RuntimeEnvironment.getApplication()
        val app = AlertContext.get(context)
        // getOrThrow turns a failed sign-up into an immediate test failure rather than a confusing
        // assertion later.
        app.auth.signUp("Ana", "ana@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow()
        // The room is switched on before any pass runs, so the first pass can anchor on it while
        // the room still has no posts.
        app.authClient.setRoomNotifications("crypto", true)
        NotificationWorker.runSync(context)  // the first pass only anchors the room's pointer

        // The lambda reads bobToken on every request, so the client built before sign-up sends the
        // token once it is assigned below.
        var bobToken = ""
        val bob = ApiClient.create({ bobToken }, server.url)
        bobToken = apiCall { bob.signUp(SignupBody("Bob", "bob@mail.test", "secret1", "PK", "both", true)) }.token
        // Posted after the anchoring pass, so this message is newer than the room's pointer.
        apiCall { bob.post("crypto", ChatPost("BTC looks strong")) }
        // Two passes in a row: if the second announced the same message again, the count of one
        // below would fail.
        NotificationWorker.runSync(context)
        NotificationWorker.runSync(context)

        // Robolectric's shadow keeps every notification posted to NotificationManager; filtering
        // on channel "chat" leaves out any other channel's notifications.
        val chat = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "chat" }
        assertEquals(1, chat.size)
        // "android.text" is the standard notification text extra; the expected value is the
        // author's name, a colon and the post.
        assertEquals("Bob: BTC looks strong", chat[0].extras.getCharSequence("android.text").toString())
        server.stop()
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServer() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val user = app.auth.signUp("Cy", "cy@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow()

        // create() runs the service's onCreate, where the token is expected to be sent to the
        // server.
        Robolectric.buildService(PushService::class.java).create()  // the push service gets this device's token
        val token = FirebaseMessaging.getInstance().token
        val devices = server.store.accounts.first { it.id == user.id }.devices
        // Polls the signed-up account's device list on the server for up to 5 s until the token
        // appears.
        withTimeout(5_000) { while (token !in devices) delay(20) }
        // The client also keeps the token it sent as pendingToken.
        assertEquals(token, app.sync.pendingToken)
        server.stop()
    }

    @Test
    fun anAccountPushRefreshesThePlanAndMovesThePushTopics() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val user = app.auth.signUp("Di", "di@mail.test", "secret1", "PK", "1990-01-01", "", "", "", "").getOrThrow()
        val topics = FirebaseMessaging.getInstance().topics
        // The plan coroutine runs on Dispatchers.IO beside the test's polling and is cancelled at
        // the end of the test.
        val plans = launch(Dispatchers.IO) { PlanSubscribeCoroutine(app).run() }
        // A newly signed-up account starts on the free plan, so its topic "free" must be
        // subscribed first.
        withTimeout(5_000) { while ("free" !in topics) delay(20) }

        val account = server.store.accounts.first { it.id == user.id }
        // The plan is changed directly in the server's store, so nothing tells the app except the
        // push below.
        account.user = account.user.copy(plan = "premium")
        // A data-only message with event "account" is delivered straight to onMessageReceived, as
        // the messaging library would deliver it.
        Robolectric.buildService(PushService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("event" to "account")))
        // A premium plan is expected to map to the "vip" topic.
        withTimeout(5_000) { while ("vip" !in topics) delay(20) }
        assertEquals("premium", app.sync.user.value?.plan)
        // Moving topics means the old "free" subscription is dropped as well as the new one added.
        assertEquals(false, "free" in topics)
        plans.cancel()
        server.stop()
    }
}
