package app.scanner.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.alert.AlertContext
import app.network.ApiClient
import com.syririx.scanner.data.model.SignupBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** J75: a spin takes its prize from the server and the wheel stops on the segment the server chose. */
@RunWith(RobolectricTestRunner::class)
class SpinCoroutineTest {
    /** Frames 16 ms apart, so the 4.2 s wheel animation runs without a screen. */
    private object Frames : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun wheelLandsOnTheServersSegment() = runBlocking(Frames) {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        val context = RuntimeEnvironment.getApplication()
        val app = AlertContext.get(context)
        app.sessionRepository.signUp(SignupBody("Sam", "sam@mail.test", "secret1", "PK", "both", true))
        val summary = app.coinsSummary()
        val token = app.spinRepository.spin().token
        val rotation = Animatable(0f)
        val balance = mutableIntStateOf(-1)
        val leftToday = mutableIntStateOf(-1)
        val won = mutableStateOf(-1)
        val cooldownUntil = mutableLongStateOf(0L)
        val spinning = mutableStateOf(true)

        // Started 6 s ago: no minimum wait is left.
        SpinCoroutine.run(
            System.currentTimeMillis() - 6000, app, token, summary, rotation, context,
            balance, leftToday, won, cooldownUntil, spinning,
        )

        // Segment i spans [360 - (i+1)·seg, 360 - i·seg) of the turn under the pointer.
        val wheel = summary.spin.wheel
        val seg = 360f / wheel.size
        val landed = ((360f - rotation.value % 360f) / seg).toInt()
        val after = app.coinsSummary()
        assertEquals(wheel[landed], won.value)
        assertEquals(summary.coins + won.value, after.coins)
        assertEquals(after.coins, balance.intValue)
        assertEquals(summary.spin.leftToday - 1, leftToday.intValue)
        assertTrue(cooldownUntil.longValue > System.currentTimeMillis())
        assertFalse(spinning.value)
        server.stop()
    }
}
