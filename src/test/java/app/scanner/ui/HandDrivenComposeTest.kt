package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A block of the first commit that drives the Composer by hand, composed through the obfuscated runtime names. */
@RunWith(RobolectricTestRunner::class)
class HandDrivenComposeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun pivotLevelsComposeAndFollowThePivotState() {
        // The state as the hand-driven code builds it (mutableStateOf with the structural policy)
        val pivot = P.d_2.O(100.0, P.U_2.f)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // As hand-driven callers do: the block goes through X.f_2.b and the result fills a real content slot
            val levels = X.f_2.b(1, PivotLevelsContent(pivot.value as Double, 10.0), P.q_2(currentComposer))
            Column(content = X.ComposerBlock.slot<@Composable ColumnScope.() -> Unit>(levels))
        }
        rule.onNodeWithText("R3").assertExists()
        rule.onNodeWithText("110.00").assertExists()
        rule.onNodeWithText("93.82").assertExists()

        pivot.value = 200.0
        rule.onNodeWithText("210.00").assertExists()
        rule.onNodeWithText("193.82").assertExists()
        rule.onNodeWithText("110.00").assertDoesNotExist()
    }
}
