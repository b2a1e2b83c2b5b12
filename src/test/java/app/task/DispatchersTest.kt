package app.task

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.state.LoadState
import com.syririx.scanner.data.model.AlertRule
import com.syririx.scanner.data.model.AlertsPage
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The rules inside the hand-copied callbacks of app.task. */
@RunWith(RobolectricTestRunner::class)
class DispatchersTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun nav() = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph("alerts") {
            composable("alerts") {}
            composable("paywall?source={source}") {}
        }
    }

    private fun page(p: AlertsPage) = LoadState<Any?>(p, null, false) {}

    /** J36: under both limits "+" opens the form; at the weekly limit it opens the plans with source alerts_limit. */
    @Test
    fun addAlertOpensTheFormUnderTheLimitsAndThePlansAtTheWeeklyOne() {
        val nav = nav()
        val create = mutableStateOf<Any?>(false)
        ActionDispatcher(5, page(AlertsPage(alerts = listOf(AlertRule()), limit = 3, weeklyLimit = 5, createdThisWeek = 4)), nav, create)()
        assertEquals(true, create.value)
        assertEquals("alerts", nav.currentDestination?.route)

        create.value = false
        ActionDispatcher(5, page(AlertsPage(limit = 3, weeklyLimit = 5, createdThisWeek = 5)), nav, create)()
        assertEquals(false, create.value)
        assertEquals("paywall?source={source}", nav.currentDestination?.route)
        assertEquals("alerts_limit", nav.currentBackStackEntry?.arguments?.getString("source"))
    }

    /** J91: the ads status shows on the 7th tap, not before, and the count starts again. */
    @Test
    fun adsStatusShowsEverySeventhTap() {
        val taps = mutableIntStateOf(0)
        repeat(6) { ActionDispatcher(9, context, "free", taps)() }
        assertNull(ShadowToast.getTextOfLatestToast())
        ActionDispatcher(9, context, "free", taps)()
        assertEquals("Ads SDK ready: true · server ads: on · plan: free", ShadowToast.getTextOfLatestToast())
        assertEquals(0, taps.intValue)
    }

    /** J75: an ad closed before its reward tells the user to watch it all and frees the spin button; after a reward, nothing. */
    @Test
    fun adClosedEarlyReleasesTheSpin() {
        val started = mutableStateOf<Any?>(true)
        val rewarded = Ref.BooleanRef().apply { element = true }
        DelayedActionRunner(rewarded, context, "Watch the full ad to unlock your spin.", started)()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(true, started.value)

        DelayedActionRunner(Ref.BooleanRef(), context, "Watch the full ad to unlock your spin.", started)()
        assertEquals("Watch the full ad to unlock your spin.", ShadowToast.getTextOfLatestToast())
        assertEquals(false, started.value)
    }
}
