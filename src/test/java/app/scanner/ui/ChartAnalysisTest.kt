/*
 * Runs ChartAnalysisCoroutine directly, with mutable state holders in place of the screen's state,
 * and reads the holders after run() returns under runBlocking. NATIVE graphics mode lets
 * Bitmap.compress write real PNG bytes for the upload. The first test signs up, uploads a blank
 * chart and checks the reading and the quota drop. The second passes a file that does not exist
 * and expects an error with no result.
 */
package app.scanner.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.alert.AlertContext
import app.api.ApiException
import app.network.ApiClient
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.Quota
import com.syririx.scanner.data.model.SignupBody
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import server.LocalServer

/** J54: a chart picture and its note go up to the server; the reading and the day's allowance come back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartAnalysisTest {
    private val server = LocalServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val result = mutableStateOf<ChartAiResult?>(null)
    private val quota = mutableStateOf<Quota?>(null)
    private val error = mutableStateOf<ApiException?>(null)
    /**
     * loading starts as true, so the false checked after the run shows the coroutine cleared it.
     */
    private val loading = mutableStateOf<Boolean?>(true)

    @After
    fun stop() = server.stop()

    private fun analyze(app: AlertContext, picture: Uri, note: String) = runBlocking {
        // The note is wrapped in its own state, as the screen's text field would supply it.
        ChartAnalysisCoroutine(context, picture, app, mutableStateOf(note), result, quota, error, loading).run()
    }

    @Test
    fun uploadsTheChartAndTakesTheReadingAndQuota() {
        ApiClient.baseUrl = server.url
        val app = AlertContext.get(context)
        // The allowance is read after sign-up and before the upload, as the baseline for the drop.
        val before = runBlocking {
            app.sessionRepository.signUp(SignupBody("Cy", "cy.chart@mail.test", "secret1", "PK", "crypto", true))
            app.repository.fetchQuota().aiChartLeft
        }
        val file = File(context.cacheDir, "chart.png")
        // A blank 320 x 200 ARGB bitmap is written as PNG at quality 100 to the cache directory,
        // giving a readable image file.
        file.outputStream().use { Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        analyze(app, Uri.fromFile(file), "BTCUSDT 4h")
        assertNull(error.value)
        assertEquals("4h", result.value?.timeframe)
        // One analysis uses one unit of the day's allowance; for example a baseline of 3 expects
        // 2.
        assertEquals(before - 1, quota.value?.aiChartLeft)
        assertEquals(false, loading.value)
        runBlocking { app.sync.clear() }
    }

    @Test
    fun anUnreadablePictureEndsAsAnErrorWithoutUpload() {
        // No server URL is set and nobody signs up here, so the test only passes if the missing
        // file is caught before any request.
        analyze(AlertContext.get(context), Uri.fromFile(File(context.cacheDir, "missing.png")), "EURUSD 1h")
        assertEquals("Couldn't read that image.", error.value?.message)
        assertNull(result.value)
        assertEquals(false, loading.value)
    }
}
