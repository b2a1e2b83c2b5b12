/*
 * Renders BestTradesScreen with no server and the tier supplied through LocalTier as "free". It
 * then checks that the Elite teaser heading is shown and that one of the ranking's section labels
 * is not.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.core.LocalNavController
import app.core.LocalTier
import app.theme.AppColors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Best Trades is Elite-only: a free user sees the teaser, not the ranking. */
@RunWith(RobolectricTestRunner::class)
class BestTradesScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun freeUserSeesEliteTeaser() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                // The tier comes from the composition local, not from a session, so no sign-up is
                // needed.
                CompositionLocalProvider(LocalNavController provides rememberNavController(), LocalTier provides "free") {
                    BestTradesScreen()
                }
            }
        }
        rule.onNodeWithText("🔒 What you get in Elite").assertExists()
        // The intraday section label belongs to the full ranking, so its absence shows the ranking
        // was not built.
        rule.onNodeWithText("📅 Intraday (1H/4H)").assertDoesNotExist()
    }
}
