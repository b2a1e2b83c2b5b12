package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.core.LocalTier
import app.network.ApiClient
import app.theme.AppColors
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.LocalServer

/** The whale & unusual activity feed (J49) and its alert choices, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MarketsAndActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(RuntimeEnvironment.getApplication())

    /** The settings store outlives the test's app: the chosen alerts must not reach the next test. */
    @After
    fun stop() {
        clearSettings(app)
        server.stop()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { content() }
            }
        }

    /** The elite activity alerts' choices (FilterScreenContent kind 4): the side and the sources are stored. */
    @Test
    fun alertChoicesStoreTheSideAndTheSources() {
        show { renderAlertPreferences(rememberCoroutineScope(), app, app.prefs.alertSide.collectAsState().value, app.prefs.alertSources.collectAsState().value) }
        rule.onNodeWithText("\ud83d\udd34 Only selling").performClick()
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitUntil(10_000) { app.prefs.alertSide.value == "bearish" && app.prefs.alertSources.value == setOf("ready", "flow", "moves") }
    }

    /** Each event row ends in its kind and age ("Whale · 3h ago"). */
    @Test
    fun activityFeedListsTheServersEvents() {
        show { ActivityScreen() }
        rule.waitUntil(15_000) { rule.onAllNodesWithText(" · ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Whale & Unusual Activity").assertExists()
    }

    /** An elite switch whose save fails (here signed out, so the server refuses) shows the failure and stays usable. */
    @Test
    fun failedAlertSwitchSaveShowsTheFailure() {
        show { CompositionLocalProvider(LocalTier provides "elite") { ActivityScreen() } }
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Please log in." }
        rule.onAllNodes(isToggleable())[0].assertIsEnabled()
    }
}
