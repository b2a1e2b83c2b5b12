/*
 * These tests run the app's main scaffold under Robolectric against a LocalServer, whose URL is
 * written into the global ApiClient.baseUrl as each test instance is built. All tests share one
 * settings store taken from AlertContext. @Before clears that store, and @After drains pending
 * writes and then stops the server. Some tests launch MainActivity. Others compose
 * PaywallScreenLambda directly through showScaffold and capture its NavHostController so they can
 * check routes. The plan-expiry and hot-chat effects are invoked by hand inside runTest, so
 * virtual time can be moved past their delays.
 */
package com.syririx.scanner

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.alert.AlertContext
import app.background.MarketMessageEffect
import app.background.PaywallScreenLambda
import app.background.PlanExpiryEffect
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import com.syririx.scanner.data.model.SignupBody
import com.syririx.scanner.data.model.User
import X.ComposerBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/** J1-J6: the main scaffold as MainActivity sets it (start route, bottom bar, nav graph) and the rules of its hot-chat invite and plan-expiry dialog. */
@RunWith(RobolectricTestRunner::class)
class MainScaffoldTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets its own server. The global base
     * URL is set before any screen or repository makes a call.
     */
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val settings = AlertContext.get(ApplicationProvider.getApplicationContext()).settings

    /** The store outlives each test (other tests sign up): each test here starts signed out. */
    @Before
    fun signOut() {
        runBlocking {
            // The clear runs on the IO dispatcher. refreshCache then re-reads the now empty store,
            // so state the settings object has already read does not keep a previous test's
            // session.
            withContext(Dispatchers.IO) { settings.store.edit { it.clear() } }
            // Bounded: a write another test class left unfinished would hold the store's lock for good.
            withTimeoutOrNull(5_000) { settings.refreshCache() }
        }
    }

    @After
    fun stop() {
        // Store writes are drained before the server stops, so no write is still running when the
        // next test's @Before clears the store.
        rule.drainStoreWrites(settings)
        server.stop()
    }

    /** The main scaffold (PaywallScreenLambda kind 0) as MainActivity sets it, signed in, on "profile". */
    private fun showScaffold(onNav: (NavHostController) -> Unit) {
        val container = AlertContext.get(ApplicationProvider.getApplicationContext())
        // A plain ComponentActivity is used rather than MainActivity, so the start-route choice is
        // skipped and the scaffold opens straight on "profile".
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // also(onNav) hands the controller to the test on every composition. The tests keep it
            // in a lateinit var to read routes later.
            val nav = rememberNavController().also(onNav)
            val user = remember { mutableStateOf<Any?>(null) }
            CompositionLocalProvider(LocalNavController provides nav) {
                AppColors.AppTheme {
                    val scaffold = PaywallScreenLambda(nav, container, true, "", {}, remember { SnackbarHostState() }, "profile", user, "")
                    // ComposerBlock.slot casts the scaffold value to a composable lambda, which is
                    // then invoked here.
                    ComposerBlock.slot<@Composable () -> Unit>(scaffold)()
                }
            }
        }
    }

    @Test
    fun launchSignedOutShowsWelcomeWithoutBottomBar() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.onNodeWithText("Create account").assertExists()
        // No selectable "Profile" node means the bottom bar is absent while signed out.
        rule.onNode(hasText("Profile") and isSelectable()).assertDoesNotExist()
    }

    @Test
    fun aNotificationsRouteOpensItsScreenOnceSignedIn() {
        runBlocking {
            // Signing up and then choosing a market makes the normal start route "home". The
            // "route" extra "terms" must still open the disclosure screen.
            AlertContext.get(ApplicationProvider.getApplicationContext()).sessionRepository
                .signUp(SignupBody("Ana", "route@mail.test", "secret1", "PK", "crypto", true))
            settings.setMarketFocus("crypto")
        }
        val tap = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("route", "terms")
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Risk disclosure & terms").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun startRouteIsMarketChoiceAfterLoginThenHomeAfterIt() {
        runBlocking { settings.saveSession("token", User(id = 7, email = "a@b.c")) }
        // A saved session with no market focus gives "focus". Once the focus is set to "crypto",
        // the start route is "home".
        assertEquals("focus", startRoute(settings))
        runBlocking { settings.setMarketFocus("crypto") }
        assertEquals("home", startRoute(settings))
    }

    @Test
    fun bottomBarOpensEachTabAndIgnoresTheCurrentOne() {
        lateinit var nav: NavHostController
        showScaffold { nav = it }
        fun tab(label: String) = rule.onNode(hasText(label) and isSelectable())
        tab("Scanner").performClick()
        rule.waitForIdle()
        // destination.route holds the route pattern with its placeholders, not the filled-in
        // arguments.
        assertEquals("scanner?market={market}", nav.currentBackStackEntry?.destination?.route)
        tab("Chat").performClick()
        rule.waitForIdle()
        assertEquals("chat/{room}", nav.currentBackStackEntry?.destination?.route)
        // Tapping the tab that is already current must not push a new entry, so the back-stack
        // size is compared before and after.
        val depth = nav.currentBackStack.value.size
        tab("Chat").performClick()
        rule.waitForIdle()
        assertEquals(depth, nav.currentBackStack.value.size)
        tab("Tools").performClick()
        rule.waitForIdle()
        assertEquals("tools", nav.currentBackStackEntry?.destination?.route)
        tab("Profile").performClick()
        rule.waitForIdle()
        assertEquals("profile", nav.currentBackStackEntry?.destination?.route)
    }

    @Test
    fun planExpiryDialogOnceADayForAPaidPlanEndingWithinThreeDays() {
        // The plan ends in 2 days less one minute: 172,800,000 − 60,000 = 172,740,000 ms. The
        // effect still reports 2, so a partial day counts as a whole one.
        val ends = System.currentTimeMillis() + 2 * 86_400_000L - 60_000L
        runBlocking { settings.saveSession("token", User(id = 7, plan = "premium", planExpiresAt = ends)) }
        lateinit var nav: NavHostController
        showScaffold { nav = it }
        rule.waitForIdle()
        val container = AlertContext.get(ApplicationProvider.getApplicationContext())
        val days = mutableStateOf<Any?>(null)
        runTest { PlanExpiryEffect(nav, container, days, null).invoke(this) }
        assertEquals(2, days.value)
        // Shown today already: not again
        days.value = null
        runTest { PlanExpiryEffect(nav, container, days, null).invoke(this) }
        assertNull(days.value)
    }

    @Test
    fun hotChatInviteNamesTheRoomsTrendingSymbolsAfter20sOnANormalScreen() {
        lateinit var nav: NavHostController
        showScaffold { nav = it }
        rule.waitForIdle()
        server.store.postChat(server.store.accounts.first(), "crypto", "Watching \$BTC here")
        val container = AlertContext.get(ApplicationProvider.getApplicationContext())
        val invite = mutableStateOf<Any?>(null)
        runTest {
            // The effect is launched in backgroundScope, so runTest does not wait for it to
            // finish. At 19 s of virtual time no invite exists; 2 s more passes the 20-second
            // mark.
            backgroundScope.launch { MarketMessageEffect(true, nav, container, mutableStateOf<Any?>("crypto"), invite, null).invoke(this) }
            advanceTimeBy(19_000)
            assertNull(invite.value)
            advanceTimeBy(2_000)
            // The server's reply arrives on real threads, which virtual time does not move. The
            // wait therefore polls on Dispatchers.Default with real delays, bounded to 10 s.
            withContext(Dispatchers.Default) { withTimeout(10_000) { while (invite.value == null) delay(50) } }
        }
        // The invite text is the room's trending symbols joined with ", ", so the posted $BTC must
        // appear in it.
        assertEquals(server.store.trending("crypto").joinToString(", ") { it.symbol }, invite.value)
        assertTrue("BTC" in (invite.value as String))
    }
}
