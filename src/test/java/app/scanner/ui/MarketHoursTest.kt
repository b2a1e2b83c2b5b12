/*
 * Covers the market-hours screen in three ways: through MainActivity opened on its route for a
 * signed-up user, as the marketHours composable alone in a bare activity, and through the plain
 * overlapCount function. The first two tests point ApiClient at a LocalServer that they start and
 * stop themselves. The first reads the server's crypto hours through the container's source, so it
 * knows which peak hour to expect. The touch test locates the volume bars from the bounds of the
 * hour-axis labels, then checks which time of day a tap, a drag and the sliders select.
 */
package app.scanner.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.MainActivity
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.drainStoreWrites
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import java.time.Instant

/** The market-hours screen (its route, from MainActivity): crypto peak hours from the server (J57) and the forex sessions card (J58). */
@RunWith(RobolectricTestRunner::class)
class MarketHoursTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun showsTheServersPeakHoursAndTheForexSessions() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        // The earliest hour that the server marks high is the one the screen must show among its
        // peak hours.
        val peak = runBlocking { AlertContext.get(RuntimeEnvironment.getApplication()).source.loadCryptoHours() }
            .hours.filter { it.level == "high" }.minOf { it.hour }
        // The app opens a notification's route for a signed-in user.
        val container = AlertContext.get(RuntimeEnvironment.getApplication())
        runBlocking { container.sessionRepository.signUp(SignupBody("Hal", "hal.hours@mail.test", "secret1", "PK", "crypto", true)) }
        val route = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", "market_hours")
        Robolectric.buildActivity(MainActivity::class.java, route).setup()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("🔥 Peak volume hours (UTC)").fetchSemanticsNodes().isNotEmpty() }
        // %02d pads hours below ten, so hour 6 is looked for as 06:00.
        rule.onNodeWithText(String.format("%02d:00", peak), substring = true).assertExists()
        rule.onNodeWithText("🕒 Forex Market Hours").assertExists()
        rule.onNodeWithText("New York").assertExists()
        // Called before clear, so the store is cleared last.
        rule.drainStoreWrites(container.sync)
        runBlocking { container.sync.clear() }
        server.stop()
    }

    @Test
    fun aTapOrADragOnTheVolumeBarsPicksTheTimeOfDay() {
        val server = LocalServer().start()
        ApiClient.baseUrl = server.url
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { marketHours() }
            }
        }
        // The label 24 appearing means the hour axis has been composed.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("24").fetchSemanticsNodes().isNotEmpty() }
        // The bars sit right above the crypto card's hour marks, 00 at their left edge and 24 at their right.
        rule.onAllNodesWithText("00")[0].performScrollTo()
        val left = rule.onAllNodesWithText("00")[0].fetchSemanticsNode().boundsInRoot
        val right = rule.onAllNodesWithText("24")[0].fetchSemanticsNode().boundsInRoot.right
        // Maps a fraction of the 00-to-24 span to an x between the left edge of 00 and the right
        // edge of 24, 40 px above the labels where the bars lie; 0.26 × 24 h = 6.24 h, which falls
        // in the 06 hour.
        fun at(fraction: Float) = Offset(left.left + (right - left.left) * fraction, left.top - 40f)
        // Matches text that is exactly the hour, two digits of minutes and UTC, so only the
        // picked-time readout counts.
        fun picked(hour: String) = SemanticsMatcher("picked $hour") { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { Regex("$hour:\\d\\d UTC").matches(it.text) } == true
        }
        rule.onRoot().performTouchInput { click(at(0.26f)) }
        rule.onNode(picked("06")).assertExists()
        rule.onNodeWithText("Now").assertExists()
        // The drag ends at 0.76 of the span, 0.76 × 24 = 18.24 h, so the pick follows it into the
        // 18 hour and no 06 readout remains.
        rule.onRoot().performTouchInput { swipe(at(0.3f), at(0.76f)) }
        rule.onNode(picked("18")).assertExists()
        rule.onNode(picked("06")).assertDoesNotExist()
        // The slider at its end holds the time below midnight, as the bars do.
        val sliders = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        for (i in rule.onAllNodes(sliders).fetchSemanticsNodes().indices) {
            // The node list is fetched again for each index rather than held, since each action
            // may recompose the screen.
            rule.onAllNodes(sliders)[i].performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        }
        rule.onNodeWithText("23:58 UTC").assertExists()
        server.stop()
    }

    @Test
    fun overlapLevelFollowsLondonAndNewYorkAndTheWeekend() {
        // Wednesday 14:00 UTC: London and New York both trade.
        assertEquals(3, overlapCount(Instant.parse("2026-03-11T14:00:00Z")))
        // Wednesday 02:00 UTC: neither does, yet a weekday counts as low.
        assertEquals(1, overlapCount(Instant.parse("2026-03-11T02:00:00Z")))
        // Saturday noon and Friday 17:00 New York time: the weekend closure.
        assertEquals(0, overlapCount(Instant.parse("2026-03-14T12:00:00Z")))
        // An instant at exactly 17:00 New York time on a Friday already gives 0, so the closure
        // includes its starting moment.
        assertEquals(0, overlapCount(Instant.parse("2026-03-13T21:00:00Z")))
    }
}
