package app.scanner.ui

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.alert.AlertContext
import app.network.ApiClient
import app.scanner.core.App
import app.state.LoadState
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The scanner area's coroutine jobs against the local server, signed in on the free plan. */
@RunWith(RobolectricTestRunner::class)
class ScannerJobsTest {
    private val server = LocalServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val app = run {
        ApiClient.baseUrl = server.url
        AlertContext.get(context)
    }

    @After
    fun stop() {
        runBlocking { app.sync.clear() }
        server.stop()
    }

    private fun signIn() = runBlocking {
        app.sessionRepository.signUp(SignupBody("Ann", "ann@mail.test", "secret1", "PK", "both", true, dob = "1990-02-03"))
    }

    /** J30: the scanner refresh drops the cached scan, so the next load fetches it again. */
    @Test
    fun refreshDropsTheCachedScan() = runBlocking {
        var fetches = 0
        val load = suspend { app.sessionRepository.load("scan:crypto:1h", 60_000L, false) { fetches++; ScanResult() } }
        load()
        load()
        RefreshCoroutine(App(app))()
        load()
        assertEquals(2, fetches)
    }

    /** J40: refreshing the alerts has the server check them (a met price alert fires), then the page loads again. */
    @Test
    fun refreshAlertsChecksThemThenReloads() = runBlocking {
        signIn()
        app.sessionRepository.createAlert("crypto", "BTCUSDT", "price_above", "", 1.0)
        var reloaded = false
        loadResponse(App(app), LoadState<Any>(null, null, false) { reloaded = true })
        assertTrue(reloaded)
        assertEquals(listOf("BTCUSDT"), app.api.alerts().events.map { it.symbol })
    }

    /** J39: the elite toggle saves the account's activity alerts and clears its busy flag; LaunchAction toggles a source. */
    @Test
    fun activityAlertToggleSavesTheAccountSetting() = runBlocking {
        signIn()
        val busy = mutableStateOf(false)
        val scope = CoroutineScope(Dispatchers.IO)
        AlertsLambda(true, NavController(context), scope, busy, app, context)(false)
        assertTrue(busy.value)
        while (busy.value) Thread.sleep(20)
        assertFalse(app.sessionRepository.refreshUser().notifyActivity)

        val before = app.sync.alertSources.value
        val source = before.first()
        LaunchAction(scope, app, source, 0)()
        while (app.sync.alertSources.value == before) Thread.sleep(20)
        assertFalse(source in app.sync.alertSources.value)
    }
}
