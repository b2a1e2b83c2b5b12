/*
 * Builds a contact detail screen by adding rows to a lazy list in a fixed order. Login state, plan
 * and guest mode decide which rows appear. Each MutableState is read once, at the moment its row
 * is chosen. invoke needs a LazyListScope, so it is called from inside a lazy list's content
 * block.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.User
import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope

class ContactDetailList(
    val loggedIn: Boolean,
    val plan: String,
    val userState: MutableState<User?>,
    val guestMode: MutableState<Boolean>,
    val navigator: NavController,
    val scope: CoroutineScope,
    val viewModel: AlertContext,
    val panelState: MutableState<Boolean>,
    val context: Context,
    val contact: Contact,
    val dialogText: MutableState<String?>,
) {
    operator fun invoke(listScope: LazyListScope) {
            listScope.item { ScreenTitle() }
            listScope.item { ContactHeader(userState, guestMode, plan, loggedIn) }
            if (loggedIn) {
                val user = userState.value
                // A null user fails this check, so the profile card needs a logged-in, loaded user
                // whose profileCompleted is false.
                if (user?.profileCompleted == false) {
                    listScope.item { CompleteProfileCard(navigator) }
                }
            }
            if (guestMode.value) {
                listScope.item { ForceUpgradeSheetContent(navigator) }
            }
            // Example: a guest on any plan gets the upgrade sheet but no actions or account
            // section. A non-guest on "elite" gets the account section but no actions.
            if (!guestMode.value && plan != "elite") {
                listScope.item { ContactActions(navigator, plan) }
            }
            listScope.item { StatsPanel(scope, viewModel, panelState) }
            listScope.item { ContactNotes(viewModel, scope) }
            if (!guestMode.value) {
                listScope.item { AccountSection(navigator, loggedIn, context, userState) }
            }
            // The same contact is added twice, and the two rows differ only in the last argument,
            // 0 then 1.
            listScope.item {
                ContactInfo(
                    navigator,
                    contact,
                    context,
                    0
                )
            }
            listScope.item {
                ContactInfo(
                    navigator,
                    contact,
                    context,
                    1
                )
            }
            listScope.item { ContactFlags(navigator, context, plan, guestMode, dialogText) }
    }
}
