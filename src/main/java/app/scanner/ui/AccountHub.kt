/*
 * Provides the account hub's cards, each a SectionCard padded 16dp on the sides by the shared card
 * modifier. They cover the profile header, prompts to complete a profile, sign up or upgrade,
 * switches for activity and news notifications, settings and support rows, and the legal and
 * log-out rows. Each card reads state its caller passes in (user, guest mode, plan, dialog text).
 * It acts only by navigating, opening a page or writing to those states. Both switches update what
 * they show at once and save the new value in a coroutine on the caller's scope.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.api.SaveBooleanLambda
import app.promo.UiComponents
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.openUrl
import app.promo.UiComponents.renderPlanLabel
import app.theme.AppColors
import app.util.CoroutineRunner
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.Routes

// The account hub's list items (ContactDetailList builds the list from them).

private val card = Modifier.padding(horizontal = 16.dp)

/** The hub's title. */
@Composable
fun ScreenTitle() = UiComponents.ScreenHeader("Account")

/** The profile card: name and e-mail (or Guest) and the plan. */
@Composable
fun ContactHeader(userState: MutableState<User?>, guestMode: MutableState<Boolean>, plan: String, loggedIn: Boolean) {
    // A null user shows Guest, and the line beneath it then depends on guest mode.
    val user = userState.value
    SectionCard(modifier = card) {
        Text(user?.name ?: "Guest", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        // The email is shown if there is one; without it, guest mode chooses between the two
        // fallback lines.
        Text(user?.email ?: if (guestMode.value) "Browsing as a guest" else "Not signed in", color = AppColors.textDim, fontSize = 13.sp)
        // The plan label appears only when signed in. For example, plan free shows as FREE in the
        // muted color, and any other plan uses the premium color.
        if (loggedIn) {
            Spacer(Modifier.height(6.dp))
            renderPlanLabel(plan.uppercase(), if (plan == "free") AppColors.muted else AppColors.premium)
        }
    }
}

/** Asks a signed-in user with an unfinished profile to complete it. */
@Composable
fun CompleteProfileCard(nav: NavController) {
    SectionCard("Complete your profile", card) {
        Text("Add your date of birth and exchange to finish setting up your account.", color = AppColors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        // Leads to the complete_profile route, where the missing fields are entered.
        PrimaryButton("Complete profile", { nav.navigate("complete_profile") })
    }
}

/** A guest's way to an account. */
@Composable
fun ForceUpgradeSheetContent(nav: NavController) {
    SectionCard("Create your free account", card) {
        Text("Save alerts, join the chat and keep your settings on every phone.", color = AppColors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        PrimaryButton("Sign up", { nav.navigate(Routes.SIGN_UP) })
    }
}

/** The upgrade action of a free or premium plan. */
@Composable
fun ContactActions(nav: NavController, plan: String) {
    // A premium plan is offered Elite, and any other plan, free included, is offered Premium. Both
    // buttons open the paywall with source account.
    SectionCard(if (plan == "premium") "Go Elite" else "Go Premium", card) {
        PrimaryButton("See plans", { nav.navigate("paywall?source=account") }, Modifier.fillMaxWidth())
    }
}

@Composable
private fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The title takes the remaining width, so the switch sits at the end of the row.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Switch(checked, onChange)
    }
}

/** The activity feed's whale and flow alerts, on or off for this account ([panelState] holds the switch). */
@Composable
fun StatsPanel(scope: CoroutineScope, viewModel: AlertContext, panelState: MutableState<Boolean>) {
    val context = LocalContext.current
    SectionCard("Alerts", card) {
        // The switch shows the new value at once, before the save finishes.
        SwitchRow("Whale & flow alerts", panelState.value) { on ->
            panelState.value = on
            // If setNotifyActivity throws, the switch goes back to the old value, which is !on.
            scope.launch { runCatching { viewModel.setNotifyActivity(context, on) }.onFailure { panelState.value = !on } }
        }
    }
}

/** News notifications on this phone, on or off. */
@Composable
fun ContactNotes(viewModel: AlertContext, scope: CoroutineScope) {
    // The switch reads newsNotifications, but a click writes newsAlertsEnabled and saves the value
    // through SaveBooleanLambda. Nothing here reverts the switch if the save fails.
    val client = viewModel.authClient
    val on by client.newsNotifications.collectAsState()
    SectionCard("Notifications", card) {
        SwitchRow("News notifications", on) { value ->
            client.newsAlertsEnabled.value = value
            // The save runs through CoroutineRunner against the client's store, in the caller's
            // scope.
            scope.launch { CoroutineRunner.runWithContext(client.store, SaveBooleanLambda(value, null)) }
        }
    }
}

/** The account's settings rows. */
@Composable
fun AccountSection(nav: NavController, loggedIn: Boolean, context: Context, userState: MutableState<User?>) {
    SectionCard("Settings", card) {
        // The profile rows need both a login and a loaded user. A logged-in session whose user is
        // still null sees only Log in.
        if (loggedIn && userState.value != null) {
            SettingsRow("Edit profile") { nav.navigate("edit_profile") }
            SettingsRow("Change password") { nav.navigate("change_password") }
            SettingsRow("Delete account") { nav.navigate("delete_account") }
        } else {
            SettingsRow("Log in") { nav.navigate(Routes.LOGIN) }
        }
    }
}

/** A support card: 0 Telegram support, 1 payments and activation. */
@Composable
fun ContactInfo(nav: NavController, contact: Contact, context: Context, kind: Int) {
    // Kind 0 picks the Telegram title; every other value, not only 1, picks payments.
    SectionCard(if (kind == 0) "\uD83D\uDCAC Telegram support" else "\uD83D\uDCB3 Payments & activation", card) {
        // The card's body also depends on kind and is drawn by ContactSectionContent.
        ContactSectionContent(kind, context, contact)
    }
}

/** Legal links and the way out: terms, privacy, payment history, log out ([dialogText] opens the confirmation). */
@Composable
fun ContactFlags(nav: NavController, context: Context, plan: String, guestMode: MutableState<Boolean>, dialogText: MutableState<String?>) {
    SectionCard(modifier = card) {
        SettingsRow("Terms") { nav.navigate("terms") }
        // Privacy opens an outside page through openUrl instead of a navigation route.
        SettingsRow("Privacy policy") { openUrl(context, "https://app.example/privacy") }
        // Payment history is hidden on the free plan.
        if (plan != "free") SettingsRow("Payment history") { nav.navigate("payments") }
        // Guests see no Log out row. The row only sets dialogText, and no logging out happens
        // here.
        if (!guestMode.value) SettingsRow("Log out") { dialogText.value = "Log out?" }
    }
}
