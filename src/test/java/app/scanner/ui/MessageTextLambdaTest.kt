/*
 * Calls MessageTextLambda directly with a message and a mode number, casts the result to a
 * composable lambda and invokes it inside a Column in a bare activity. The assertions read mode 0
 * as the sender line and mode 1 as the body line. An admin's sender line shows a support label in
 * place of the name.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.syririx.scanner.data.model.ChatMessage
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Java block of the first commit that calls material3's Text by hand (`material.Text.render`) with the real composer. */
@RunWith(RobolectricTestRunner::class)
class MessageTextLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    private fun block(message: ChatMessage, mode: Int) = MessageTextLambda(message, mode) as @Composable () -> Unit

    @Test
    fun senderLineShowsTheSupportLabelForAdminsAndTheBodyLineTheText() {
        val admin = ChatMessage(name = "ops", isAdmin = true, text = "Maintenance at 02:00 UTC")
        val member = ChatMessage(name = "trader42", text = "BTC holds 64k")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column {
                block(admin, 0)()
                block(admin, 1)()
                block(member, 0)()
            }
        }
        rule.onNodeWithText("Nova Support").assertExists()
        // The admin's own name is not shown by either line.
        rule.onNodeWithText("ops").assertDoesNotExist()
        rule.onNodeWithText("Maintenance at 02:00 UTC").assertExists()
        rule.onNodeWithText("trader42").assertExists()
    }
}
