/*
 * Builds the account area's screens with Compose, each taking the navigation controller and the
 * shared AlertContext container from composition locals and passing its network work to container
 * methods. Those calls run in a coroutine scope tied to the composition. The form screens share
 * one flow: a busy flag disables the submit control, the old error is cleared, the call runs
 * inside runCatching, success shows a toast and navigates, and failure stores the exception
 * message for display. The support and account screens read the same cached remote config and fall
 * back to the locally stored config for contact details.
 */
package app.scanner.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContext
import app.core.LocalIsPremium as LocalIsVip
import app.core.LocalNavController
import app.core.LocalTier
import app.promo.UiComponents.openUrl
import app.background.Localizer.localize as translate
import app.background.addStartRoute
import components.DateOfBirthField
import app.scanner.ui.components.ExchangesEditor
import app.promo.renderMarkdown as MarkdownText
import components.PhoneField
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.ScreenHeader as TopBar
import app.scanner.ui.components.accountItems
import app.promo.UiComponents.rememberCachedData
import app.scanner.ui.ContactSectionContent as supportItems
import app.theme.AppColors
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.launch

/**
 * Fixed, ordered list of eleven display names ending in the catch-all "Other"; being internal, it
 * is visible only within this module.
 */
internal val exchangeNames = listOf(
    "Binance", "Bybit", "MEXC", "Bitget", "OKX", "KuCoin", "Gate", "Exness", "IC Markets", "XM", "Other"
)

/**
 * Password form whose two fields live in plain remember state, so they reset whenever the
 * composable leaves composition; only a successful change leaves the screen.
 */
@Composable
fun ChangePasswordScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    var currentPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    // Holds the message of the last failed attempt; null hides the error line.
    var error by remember { mutableStateOf<String?>(null) }

    Column(Modifier.fillMaxSize().imePadding()) {
        TopBar("Change password", onBack = { navController.popBackStack() })
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedTextField(
                value = currentPassword,
                onValueChange = { currentPassword = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Current password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            OutlinedTextField(
                value = newPassword,
                onValueChange = { newPassword = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("New password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            error?.let { Text(it, color = AppColors.error) }
            // Needs a current password and a new one of at least 8 characters
            val canSubmit = !busy && currentPassword.isNotBlank() && newPassword.length >= 8
            // The button stays disabled while busy, so a second tap cannot start an overlapping
            // request.
            PrimaryButton(
                "Update password",
                onClick = {
                    scope.launch {
                        // busy is set before the suspending call and cleared after it on both
                        // outcomes, so the button re-enables after a failure.
                        busy = true
                        error = null
                        // On failure the user stays here with the typed values; if the exception
                        // has no message, error stays null and no error line appears.
                        runCatching { container.changePassword(currentPassword, newPassword) }
                            .onSuccess {
                                Toast.makeText(context, "Password updated", Toast.LENGTH_SHORT).show()
                                navController.popBackStack()
                            }
                            .onFailure { error = it.message }
                        busy = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit
            )
        }
    }
}

/**
 * Profile form used both for ordinary editing and, when onboarding is true, as a welcome step with
 * its own title, intro text and a skip button. Its fields are seeded once from the session user
 * and sent together through container.updateProfile.
 */
@Composable
fun EditProfileScreen(onboarding: Boolean) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    LocalIsVip.current
    val tier = LocalTier.current
    // Read once as a snapshot rather than collected, so the fields below take the user's values at
    // first composition and do not follow later session changes.
    val user: User? = container.session.user.value

    // rememberSaveable keeps these edits across configuration changes; a null user or null field
    // starts them empty, and whaleAlerts starts false unless the stored value is exactly true.
    var name by rememberSaveable { mutableStateOf(user?.name.orEmpty()) }
    var phone by rememberSaveable { mutableStateOf(user?.phone.orEmpty()) }
    var dob by rememberSaveable { mutableStateOf(user?.dob.orEmpty()) }
    var whaleAlerts by rememberSaveable { mutableStateOf(user?.whaleAlerts == true) }
    // The exchange list uses plain remember, so unlike the text fields it is rebuilt from the user
    // after a configuration change.
    val exchanges = remember {
        mutableStateListOf<ExchangeUid>().apply {
            addAll(user?.exchanges ?: emptyList())
            // Always show at least one empty row to fill in
            if (isEmpty()) add(ExchangeUid())
        }
    }
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Accepts 3 to 40 letters, digits, underscores or hyphens: "ab" is too short, while "uid_123"
    // matches. It is handed to the editor together with the list.
    val uidPattern = Regex("[A-Za-z0-9_\\-]{3,40}")

    Column(Modifier.fillMaxSize().imePadding()) {
        TopBar(
            if (onboarding) "Complete your profile" else "Edit profile",
            onBack = { navController.popBackStack() }
        )
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (onboarding) {
                Text("\uD83C\uDF89 Welcome to VIP!", style = MaterialTheme.typography.titleLarge)
                Text(
                    "Tell us where you trade so our team can support you faster.",
                    color = AppColors.textDim
                )
            }
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                singleLine = true
            )
            PhoneField(phone, { phone = it })
            // Date of birth is only asked for while the account has none
            if (user?.dob.isNullOrBlank()) {
                // Edits here only fill the local dob value; if it stays blank, the save step sends
                // the stored date instead.
                DateOfBirthField(dob, { dob = it }, supportingText = "Lets you reset your password yourself")
            }
            SectionCard("Your exchanges & UIDs", tag = "exchanges") {
                ExchangesEditor(exchanges, uidPattern)
            }
            // The whale-alert toggle is offered only when the tier string equals "elite"; other
            // tiers neither see nor change it.
            if (tier == "elite") {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("\uD83D\uDC0B Whale & unusual activity alerts", fontWeight = FontWeight.SemiBold)
                        Text(
                            "Notifications when big orders or pump/dump warnings appear",
                            color = AppColors.textDim,
                            fontSize = 12.sp
                        )
                    }
                    Switch(checked = whaleAlerts, onCheckedChange = { whaleAlerts = it })
                }
            }
            error?.let { Text(it, color = AppColors.error) }
            // Enabled only when not saving and the trimmed name has at least 2 characters; for
            // example, " Al " trims to "Al" and passes, while " A " does not.
            PrimaryButton(
                if (saving) "Saving\u2026" else "Save",
                onClick = {
                    scope.launch {
                        saving = true
                        error = null
                        runCatching {
                            // exchanges.toList() sends a separate copy rather than the live state
                            // list. Non-elite users resend their stored whaleAlerts value, so the
                            // hidden toggle cannot alter it.
                            container.updateProfile(
                                name = name.trim(),
                                phone = phone,
                                dob = dob.ifBlank { user?.dob.orEmpty() },
                                exchanges = exchanges.toList(),
                                whaleAlerts = if (tier == "elite") whaleAlerts else user?.whaleAlerts == true
                            )
                        }
                            .onSuccess {
                                Toast.makeText(context, "Profile saved", Toast.LENGTH_SHORT).show()
                                navController.popBackStack()
                            }
                            .onFailure { error = it.message }
                        // Reset after both outcomes so that a failed save can be retried.
                        saving = false
                    }
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !saving && name.trim().length >= 2
            )
            // Skip leaves the screen without saving anything.
            if (onboarding) {
                TextButton(
                    onClick = { navController.popBackStack() },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text("Skip for now")
                }
            }
        }
    }
}

/**
 * Shows three support cards built from one Contact value, followed by a closing note about what to
 * include.
 */
@Composable
fun ContactSupportScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    // Remote config is cached for 30 minutes
    val config: AppConfig? = rememberCachedData("config", AppConfig::class.java, 1800000L) {
        container.fetchConfig()
    }.data
    // Prefers the fetched config's contact. While the fetch has no data, the locally stored config
    // supplies it, so the cards always receive a non-null Contact.
    val contact: Contact = config?.contact ?: container.configStore.current().contact

    Column(Modifier.fillMaxSize()) {
        TopBar("Contact & support", onBack = { navController.popBackStack() })
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SectionCard("\uD83D\uDCAC Telegram support") {
                // The same section builder is called with 0, 1 and 2, one index per card, each
                // time with the same context and contact.
                supportItems(0, context, contact)
            }
            SectionCard("\uD83D\uDCB3 Payments & activation") {
                supportItems(1, context, contact)
            }
            SectionCard("\u2709\uFE0F Email") {
                supportItems(2, context, contact)
            }
            Text(
                "Please include your account email when contacting us. We never ask for your password or wallet seed phrase.",
                color = AppColors.textDim,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Account deletion confirmed by password. The password is the only input, and the button enables
 * only when it is non-blank.
 */
@Composable
fun DeleteAccountScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    var password by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }

    Column(Modifier.fillMaxSize().imePadding()) {
        TopBar("Delete account", onBack = { navController.popBackStack() })
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "This permanently deletes your account, profile, alerts and payment history from our servers. Active subscriptions are not refunded; cancel Google Play subscriptions in the Play Store.",
                color = AppColors.textDim
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            error?.let { Text(it, color = AppColors.error) }
            // The enabled rule blocks both blank passwords and repeat taps while a request is
            // running.
            Button(
                onClick = {
                    scope.launch {
                        busy = true
                        error = null
                        // On success a toast is shown and the app starts over at welcome.
                        runCatching { container.deleteAccount(password) }
                            .onSuccess {
                                Toast.makeText(context, "Account deleted", Toast.LENGTH_SHORT).show()
                                navController.addStartRoute(false)
                            }
                            .onFailure { error = it.message }
                        busy = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy && password.isNotBlank()
            ) {
                Text("Delete my account")
            }
        }
    }
}

/**
 * Static legal text rendered as markdown, followed by buttons that open the terms and privacy
 * pages through openUrl using this screen's context.
 */
@Composable
fun TermsScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current

    Column(Modifier.fillMaxSize()) {
        TopBar("Risk disclosure & terms", onBack = { navController.popBackStack() })
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            MarkdownText(
                "**Risk disclosure.** Tradewise Markets provides technical market analysis, educational content, signals and alerts for **informational purposes only**. Nothing in this app is financial, investment or trading advice, and no score, signal, AI output or analysis guarantees any result.\n\nTrading cryptocurrencies, forex, gold, indices and leveraged products carries a **high risk of losing some or all of your money**. Past performance \u2014 including published signal results \u2014 does not predict future results. Only trade with money you can afford to lose, use stop losses, and consider seeking independent advice.\n\n**Terms (summary).** You must be 18 or older. One account per person; don't share VIP content. Abusive behaviour, spam or promotion in the community rooms leads to removal. Subscriptions renew until cancelled; crypto payments activate after manual verification. We may change features or prices with notice."
            )
            if ("https://app.example/terms".isNotBlank()) {
                Button(
                    onClick = { openUrl(context, "https://app.example/terms") },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Terms of service")
                }
            }
            if ("https://app.example/privacy".isNotBlank()) {
                Button(
                    onClick = { openUrl(context, "https://app.example/privacy") },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Privacy policy")
                }
            }
        }
    }
}

/**
 * Account hub that collects session flows, tier flags and contact details and passes them all to
 * accountItems, which fills the lazy list. The only state kept here is whether the logout dialog
 * is open.
 */
@Composable
fun AccountScreen() {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val session = container.session
    val tier = LocalTier.current
    val isVip = LocalIsVip.current
    val scope = rememberCoroutineScope()
    // collectAsState recomposes the screen whenever the session's user, subscription or stats
    // change, unlike the one-time read in the profile editor.
    val user by session.user.collectAsState()
    val subscription by session.subscription.collectAsState()
    val stats by session.stats.collectAsState()
    // Remote config is cached for 30 minutes
    val config: AppConfig? = rememberCachedData("config", AppConfig::class.java, 1800000L) {
        container.fetchConfig()
    }.data
    // Same fallback as the support screen: the fetched contact if present, otherwise the stored
    // config's contact.
    val contact: Contact = config?.contact ?: container.configStore.current().contact
    var showLogout by remember { mutableStateOf(false) }

    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Logging out from the list only opens the confirmation dialog; the actual logout runs
        // from the dialog's confirm button.
        accountItems(
            isVip, tier, user, stats, navController, scope, container, subscription, context, contact,
            onLogout = { showLogout = true }
        )
    }
    // The dialog is composed alongside the list and overlays it while showLogout is true. Tapping
    // outside it or pressing Cancel only clears the flag.
    if (showLogout) {
        // On confirm, the flag is cleared first so the dialog closes at once while
        // container.logout runs in the composition's scope.
        AlertDialog(
            onDismissRequest = { showLogout = false },
            confirmButton = {
                TextButton(onClick = {
                    showLogout = false
                    scope.launch { container.logout() }
                }) {
                    Text("Log out")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogout = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Log out?") }
        )
    }
}

/**
 * Row whose title is passed through translate before display, with a trailing arrow and a divider
 * after it. clickable comes before padding, so the whole padded area responds to taps.
 */
@Composable
fun SettingsRow(title: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(translate(title), Modifier.weight(1f))
        // contentDescription is null, so accessibility services treat the arrow as decoration.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = AppColors.textDim)
    }
    HorizontalDivider()
}
