package server

import app.api.ApiException
import app.network.ApiClient
import app.network.Api
import app.network.apiCall
import com.syririx.scanner.data.model.AlertBody
import com.syririx.scanner.data.model.ChatPost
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

/** The app's API client against the local server: the account, alert and chat jobs, then the plan rules. */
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
        val signed = signUp("ann@mail.test")
        val logged = apiCall { api.logIn("ann@mail.test", "secret1") }
        assertEquals(signed.user.id, logged.user.id)
        token = logged.token
        assertEquals("ann@mail.test", apiCall { api.me() }.user.email)

        val alert = apiCall { api.createAlert(AlertBody("crypto", "BTCUSDT", "price_above", "", 1e9)) }.alert
        val stored = apiCall { api.setAlertEnabled(alert.id, false) }.alert
        assertEquals(listOf("BTCUSDT", "price_above", 1e9), listOf(stored.symbol, stored.type, stored.threshold))
        assertFalse(stored.enabled)

        val sent = apiCall { api.post("crypto", ChatPost("Watching \$SOL")) }.message
        val page = apiCall { api.chat("crypto", sent.id - 1) }
        assertEquals(listOf(sent.id to "Watching \$SOL"), page.messages.map { it.id to it.text })
        assertTrue(TrendingItem("SOLUSDT", 1) in page.trending)
        assertEquals(19, page.me.messagesLeft)
    }

    @Test
    fun freePlanLimitsAndWrongPassword() = runBlocking {
        token = signUp("bob@mail.test").token
        repeat(3) { apiCall { api.createAlert(AlertBody("crypto", "ETHUSDT", "price_below", "", 1.0 + it)) } }
        val limit = runCatching { apiCall { api.createAlert(AlertBody("crypto", "ETHUSDT", "price_below", "", 9.0)) } }
        assertTrue((limit.exceptionOrNull() as ApiException).isPaymentRequired())

        apiCall { api.spin(apiCall { api.spinToken() }.token) }
        val cooldown = runCatching { apiCall { api.spinToken() } }.exceptionOrNull() as ApiException
        assertEquals(429 to "cooldown", cooldown.status to cooldown.code)

        val wrong = runCatching { apiCall { api.logIn("bob@mail.test", "nope") } }.exceptionOrNull() as ApiException
        assertEquals(401, wrong.status)
    }
}
