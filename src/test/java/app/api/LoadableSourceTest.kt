package app.api

import app.alert.AlertContext
import app.network.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The converter works at the server's world rates (which move with the clock); the scanner's opening list turns a failed scan into its message. */
@RunWith(RobolectricTestRunner::class)
class LoadableSourceTest {
    @Test
    fun convertsAtWorldRatesAndReportsAFailedScan() = runBlocking {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(RuntimeEnvironment.getApplication())
        val source = app.loadableSource
        // Signed out: an earlier test's token is unknown to this server.
        app.sync.clear()

        val rates = app.fetchWorldRates().rates
        assertEquals(2.0 / rates.getValue("EUR") * rates.getValue("GBP"), source.convert("EUR", "GBP", "2")!!, 1e-3)
        assertNull(source.convert("EUR", "XXX", "2"))
        val opening = source.fetchMainData()
        assertTrue(opening.second.toString(), opening.first.isNotEmpty() && opening.second == null)

        server.stop()
        val (items, error) = source.fetchMainData()
        assertTrue(items.isEmpty())
        assertTrue(!error.isNullOrBlank())
    }
}
