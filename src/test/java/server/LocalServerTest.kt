/*
 * These tests drive the app's client code against a LocalServer started for each test instance.
 * The first test goes through the AlertContext repositories and chat API, which read the global
 * ApiClient.baseUrl. The second uses a bare Api from ApiClient.create, whose token lambda reads
 * the token field on every call, so assigning that field after sign-up authenticates the later
 * calls. apiCall turns error replies into ApiException, whose status and code the tests check.
 */
package server

import app.alert.AlertContext
import app.api.ApiException
import app.network.Api
import app.network.ApiClient
import app.network.apiCall
import com.syririx.scanner.data.model.AlertBody
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.TrendingItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's container and API client against the local server: the account, alert and chat jobs, then the plan rules. */
@RunWith(RobolectricTestRunner::class)
class LocalServerTest {
    private val server = LocalServer().start()
    private var token = ""
    private val api: Api = ApiClient.create({ token }, server.url)

    @After
    fun stop() = server.stop()

    private suspend fun signUp(email: String) =
        apiCall { api.signUp(SignupBody("Ann", email, "secret1", "PK", "both", true, dob = "1990-02-03")) }

    @Test
    fun signsUpLogsInCreatesAnAlertAndPostsInTheChat() = runBlocking {
        // The repositories use the global base URL, so it must point at this server before any
        // call.
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val repo = app.sessionRepository
        val signed = repo.signUp(SignupBody("Ann", "ann@mail.test", "secret1", "PK", "both", true, dob = "1990-02-03"))
        val logged = repo.logInAndSync("ann@mail.test", "secret1")
        assertEquals(signed.id, logged.id)
        assertEquals("ann@mail.test", repo.refreshUser().email)

        val alert = repo.createAlert("crypto", "BTCUSDT", "price_above", "", 1e9).alert
        val stored = repo.setAlertEnabled(alert.id, false).alert
        assertEquals(listOf("BTCUSDT", "price_above", 1e9), listOf(stored.symbol, stored.type, stored.threshold))
        assertFalse(stored.enabled)

        val sent = app.chatApi.send("crypto", "Watching \$SOL").message
        // Loading the room after sent.id − 1 returns only the message just sent.
        val page = app.chatApi.loadRoom("crypto", sent.id - 1)
        assertEquals(listOf(sent.id to "Watching \$SOL"), page.messages.map { it.id to it.text })
        assertTrue(TrendingItem("SOL", 1) in page.trending)
        // After one message, 19 remain.
        assertEquals(19, page.me.messagesLeft)
        app.sync.clear()
    }

    @Test
    fun freePlanLimitsPendingPaymentAndWrongPassword() = runBlocking {
        token = signUp("bob@mail.test").token
        // Three alerts are accepted, with thresholds 1.0, 2.0 and 3.0. The fourth is refused as
        // payment required.
        repeat(3) { apiCall { api.createAlert(AlertBody("crypto", "ETHUSDT", "price_below", "", 1.0 + it)) } }
        val limit = runCatching { apiCall { api.createAlert(AlertBody("crypto", "ETHUSDT", "price_below", "", 9.0)) } }
        assertTrue((limit.exceptionOrNull() as ApiException).isPaymentRequired())

        // The spin uses a fresh spin token, and asking for another token right afterwards gives
        // 429 "cooldown".
        apiCall { api.spin(apiCall { api.spinToken() }.token) }
        val cooldown = runCatching { apiCall { api.spinToken() } }.exceptionOrNull() as ApiException
        assertEquals(429 to "cooldown", cooldown.status to cooldown.code)

        // A payment waits for review at the offer price; a second one is refused meanwhile.
        val paid = apiCall { api.submitPayment("premium", "usdt_trc20", "", "", byteArrayOf(1, 2)) }.payment
        // The payment is recorded as pending at 15.2 USD. A second payment while the first is
        // pending gives 409.
        assertEquals("pending" to 15.2, paid.status to paid.amountUsd)
        val second = runCatching { apiCall { api.submitPayment("premium", "usdt_trc20", "", "", byteArrayOf(1)) } }
        assertEquals(409, (second.exceptionOrNull() as ApiException).status)

        val wrong = runCatching { apiCall { api.logIn("bob@mail.test", "nope") } }.exceptionOrNull() as ApiException
        // A wrong password gives 401.
        assertEquals(401, wrong.status)
    }
}
