package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.core.LocalNavController
import app.network.ApiClient
import app.theme.AppColors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** The whale & unusual activity feed (J49), against the local server. */
@RunWith(RobolectricTestRunner::class)
class MarketsAndActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val server = LocalServer().start().also { ApiClient.baseUrl = it.url }
    private val app = AlertContext.get(RuntimeEnvironment.getApplication())

    /** The settings store outlives the test's app: the chosen focus must not reach the next test. */
    @After
    fun stop() {
        runBlocking { app.sync.scope.edit { it.clear() } }
        server.stop()
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController()) { content() }
            }
        }

    /** Each event row ends in its kind and age ("Whale · 3h ago"). */
    @Test
    fun activityFeedListsTheServersEvents() {
        show { ActivityScreen() }
        rule.waitUntil(15_000) { rule.onAllNodesWithText(" · ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Whale & Unusual Activity").assertExists()
    }
}
