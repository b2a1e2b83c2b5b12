package app.background

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** J2: the start route from the session state. */
class StartRouteProviderTest {
    @Test
    fun startRouteFollowsLoginOnboardingAndScheduledFlag() {
        val scheduled = mutableStateOf<Any?>(false)
        assertEquals("welcome", StartRouteProvider(false, true, false, scheduled).invoke())
        // A new user who has not picked a market yet starts over at welcome
        assertEquals("welcome", StartRouteProvider(true, false, true, scheduled).invoke())
        assertEquals("focus", StartRouteProvider(true, true, true, scheduled).invoke())
        // The flag is read when the route is asked for
        val provider = StartRouteProvider(true, false, false, scheduled)
        scheduled.value = true
        assertEquals("home", provider.invoke())
    }
}
