/*
 * Fills the session repository's response cache with two entries fetched from a local server,
 * drops one by key prefix, and reads both back with peek. The check is that only keys starting
 * with the prefix are gone. The sync store is cleared at the end so the signed-up session does not
 * reach the next test.
 */
package app.repository

import app.alert.AlertContext
import app.network.ApiClient
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.CoinsSummary
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The response cache: an entry dropped by prefix is gone from memory and from its disk copy alike. */
@RunWith(RobolectricTestRunner::class)
class ResponseCacheTest {
    @Test
    fun droppedPrefixIsNotReadBackFromDisk() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val repo = app.sessionRepository
        // Signing up first gives the later requests a session to run under.
        repo.signUp(SignupBody("Cas", "cas.cache@mail.test", "secret1", "PK", "both", true))
        // Each load stores the fetched response under its key ("coins", "alerts") with a 60 000 ms
        // lifetime.
        repo.load("coins", 60_000L, false) { app.api.coinsSummary() }
        repo.load("alerts", 60_000L, false) { app.api.alerts() }
        // "alerts" does not start with "coins", so only the first entry matches the prefix.
        repo.clearCacheByPrefix("coins")
        // peek reads the cache without fetching; null means neither memory nor disk still holds
        // the entry.
        assertNull(repo.peek(CoinsSummary::class.java, "coins"))
        assertNotNull(repo.peek(AlertsPage::class.java, "alerts"))
        app.sync.clear()
        server.stop()
    }
}
