/*
 * Builds the account hub's list directly from hand-made state instead of a real session, then adds
 * its items to a LazyColumn. show() derives the signed-in flag and the plan from the given user,
 * and fills the remaining arguments with fixed values. Items below the fold are reached with
 * performScrollToNode on the scrollable list. That call fails when no item has the text, so find()
 * is also an existence check.
 */
package app.scanner.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import app.alert.AlertContext
import app.theme.AppColors
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.User
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account hub's list (ContactDetailList): what a signed-in free user and a guest each get. */
@RunWith(RobolectricTestRunner::class)
class AccountHubTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun show(user: User?, guest: Boolean) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppColors.AppTheme {
                val context = LocalContext.current
                // Signed-in is user != null; a guest (null user) falls back to plan "free".
                val list = ContactDetailList(
                    user != null, user?.plan ?: "free", mutableStateOf(user), mutableStateOf(guest), rememberNavController(),
                    rememberCoroutineScope(), AlertContext.get(context), mutableStateOf(true), context, Contact(), mutableStateOf(null),
                )
                // list is a builder that adds the hub's items to the LazyColumn's scope.
                LazyColumn { list(this) }
            }
        }
    }

    /**
     * Scrolls the only scrollable node until an item with the text is composed; fails if there is
     * none.
     */
    private fun find(text: String, substring: Boolean = false) =
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text, substring))

    @Test
    fun signedInFreeUserGetsProfileUpgradeAndSettings() {
        show(User(name = "Ann", email = "ann@mail.test", plan = "free", profileCompleted = false), guest = false)
        // The plan badge is near the top, so it is found without scrolling.
        rule.onNodeWithText("FREE").assertExists()
        find("Complete profile")
        find("See plans")
        find("Change password")
        find("Log out")
    }

    @Test
    fun guestGetsSignUpWithoutPlansOrSettings() {
        show(null, guest = true)
        // A guest gets the sign-up entry where a signed-in user gets the profile entries.
        find("Sign up")
        rule.onNodeWithText("See plans").assertDoesNotExist()
        // Payments & activation is still offered to a guest; substring matching allows extra text
        // around it.
        find("Payments & activation", substring = true)
        rule.onNodeWithText("Settings").assertDoesNotExist()
        rule.onNodeWithText("Log out").assertDoesNotExist()
    }
}
