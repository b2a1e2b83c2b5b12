/*
 * Prices plans, draws the plans page, the crypto payment form and the payment history, and
 * supplies the instrument rows and account links placed by other screens. planPrice is the one
 * price rule: the plans page shows it per plan and the form shows it as the amount, and both load
 * the config under the same cache key and duration. The plans page keeps plan and period in local
 * state and hands those holders to ActionDispatcher kind 7 on Pay. The form gathers a method, a
 * transaction id, a sender and a screenshot and sends them through the session repository, and the
 * history hands its loaded list to PaymentsScreenContent kind 4.
 */
package app.scanner.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.api.ApiException
import app.core.LocalNavController
import app.core.LocalTier
import app.network.apiCall
import app.promo.ThumbnailLoader
import app.promo.UiComponents
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.task.ActionDispatcher
import app.theme.AppColors
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.Payment
import com.syririx.scanner.data.model.PaymentList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The plans page, the crypto payment form and the payment history (routes "paywall?source=", "crypto_pay/{plan}/{period}",
// "payments"), with the rows they list.

/** What a plan costs for [period] ("monthly" or "yearly") in US dollars: the running offer's price when it has one. */
fun planPrice(config: AppConfig, plan: String, period: String): Double {
    // An unknown plan id is priced at 0.0 instead of failing.
    val info = config.plans.firstOrNull { it.id == plan } ?: return 0.0
    // The offer counts only when it exists, is active and has a prices entry for this plan. In
    // every other case offer is null.
    val offer = config.offer?.takeIf { it.active }?.prices?.get(plan)
    // Any period other than "yearly" takes the monthly price. The fallback works per period: an
    // offer with monthly 9.0 and yearly null yields 9.0 monthly but the plan's own yearly price.
    return if (period == "yearly") offer?.yearly ?: info.yearly else offer?.monthly ?: info.monthly
}

/**
 * Locale.US keeps the decimal separator a dot on any device, so 9.5 becomes "$9.50" and 1234.5
 * becomes "$1234.50", with no grouping.
 */
private fun usd(amount: Double) = String.format(Locale.US, "$%.2f", amount)

/** The plans page opened by a locked feature ([source] names it): choose a plan and a period, then pay with crypto. */
@Composable
fun PremiumPlans(source: String) {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    val config = UiComponents.rememberCachedData("config", AppConfig::class.java, 1_800_000L) { container.fetchConfig() }
    // A missing tier counts as "free". The tier is only used to mark the current plan's card.
    val tier = LocalTier.current ?: "free"
    // Both states are typed Any?, so period.value is cast to String below. Only strings are ever
    // written to them here, and they start as "premium" and "monthly".
    val plan = remember { mutableStateOf<Any?>("premium") }
    val period = remember { mutableStateOf<Any?>("monthly") }
    Column(Modifier.fillMaxSize()) {
        UiComponents.renderSectionCard("Upgrade", onBack = { nav.popBackStack() }, subtitle = "Pay with crypto · active after review")
        UiComponents.renderLoadState(config, loadingText = "Loading plans…") { cfg ->
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // This is the same active-offer test planPrice uses, so the banner shows exactly
                // when offer prices can apply.
                val offer = cfg.offer?.takeIf { it.active }
                if (offer != null) SectionCard(offer.title) { Text(offer.text, color = AppColors.TextMuted, fontSize = 13.sp) }
                UiComponents.renderOptionSelector(
                    listOf("monthly" to "Monthly", "yearly" to "Yearly"), period.value as String, { period.value = it },
                    contentPadding = PaddingValues(0.dp),
                )
                // The cards follow the config's plan order.
                for (info in cfg.plans) {
                    // The chosen plan's button is disabled and reads "Chosen". Tapping another
                    // card only moves the choice, and nothing is paid until the button below is
                    // pressed.
                    val chosen = plan.value == info.id
                    SectionCard(info.label + if (info.id == tier) " · your plan" else "") {
                        val per = if (period.value == "yearly") " / year" else " / month"
                        // Each price is recomputed for the current period. For example, yearly
                        // with no active offer shows info.yearly followed by " / year".
                        Text(usd(planPrice(cfg, info.id, period.value as String)) + per, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        info.features.forEach { Text("✓ $it", fontSize = 13.sp) }
                        Button(onClick = { plan.value = info.id }, enabled = !chosen) { Text(if (chosen) "Chosen" else "Choose ${info.label}") }
                    }
                }
                // The dispatcher gets the state holders, not their values, so it sees the plan and
                // period chosen at the moment of the click.
                PrimaryButton("Pay with crypto", { ActionDispatcher(7, nav, plan, period)() }, Modifier.fillMaxWidth())
                TextButton(onClick = { nav.navigate("payments") }) { Text("My payments") }
            }
        }
    }
}

/**
 * The crypto payment of [plan] for [period]: pick a method, send the amount to its address, then hand in the
 * transaction id and a screenshot. The payment waits for review; the plan starts only when an admin approves it.
 */
@Composable
fun CryptoPaymentForm(plan: String, period: String) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val container = AlertContext.get(context)
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // Uses the same key and duration as the plans page's config load.
    val config = UiComponents.rememberCachedData("config", AppConfig::class.java, 1_800_000L) { container.fetchConfig() }
    // The method and the two text fields use rememberSaveable and survive activity recreation. The
    // screenshot bytes and the busy, error and sent flags use plain remember and are lost on
    // recreation.
    val method = rememberSaveable { mutableStateOf("") }
    val txid = rememberSaveable { mutableStateOf("") }
    val sender = rememberSaveable { mutableStateOf("") }
    val screenshot = remember { mutableStateOf<ByteArray?>(null) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val sent = remember { mutableStateOf<String?>(null) }
    // A cancelled pick yields a null uri and keeps any screenshot already attached. The image is
    // read on the IO dispatcher, and the result is written back in the screen's scope.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { screenshot.value = withContext(Dispatchers.IO) { ThumbnailLoader.readScaledJpeg(context, uri, 1600, 85) } }
    }
    Column(Modifier.fillMaxSize()) {
        UiComponents.renderSectionCard("Pay with crypto", onBack = { nav.popBackStack() }, subtitle = "${plan.replaceFirstChar { it.uppercase() }} · $period")
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            val cfg = config.data
            // The amount row appears only after the config has loaded. The amount uses the same
            // planPrice rule as the plans page.
            if (cfg != null) UiComponents.renderLabelValue("Amount", usd(planPrice(cfg, plan, period)))
            SectionCard("Payment method") { PaymentSectionContent(config, method, 1)() }
            // chosen stays null until the loaded config has a payment method whose id equals
            // method.value. The address card, the submit button and the submit action all depend
            // on it.
            val chosen = cfg?.paymentMethods?.firstOrNull { it.id == method.value }
            if (chosen != null) {
                SectionCard("Send to") {
                    Text(chosen.address, fontWeight = FontWeight.SemiBold)
                    TextButton(onClick = {
                        clipboard.setText(AnnotatedString(chosen.address))
                        UiComponents.showToast(context, "Copied")
                    }) { Text("Copy address") }
                    // The method's warning line is shown only when it is non-blank.
                    if (chosen.warning.isNotBlank()) Text(chosen.warning, color = AppColors.Warning, fontSize = 12.sp)
                }
            }
            OutlinedTextField(txid.value, { txid.value = it }, Modifier.fillMaxWidth(), label = { Text("Transaction ID (TxID)") }, singleLine = true)
            OutlinedTextField(sender.value, { sender.value = it }, Modifier.fillMaxWidth(), label = { Text("Your wallet or phone") }, singleLine = true)
            OutlinedButton(onClick = { picker.launch("image/*") }) {
                Text(if (screenshot.value == null) "Attach screenshot" else "Screenshot attached ✓")
            }
            error.value?.let { Text(it, color = AppColors.danger, fontSize = 13.sp) }
            // A non-null sent means a submission succeeded. The submit button is then replaced by
            // a link to the history, so the form cannot be sent again from this screen.
            val message = sent.value
            if (message != null) {
                Text(message, color = AppColors.Positive, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = { nav.navigate("payments") }) { Text("View my payments") }
            } else {
                PrimaryButton(
                    "Submit payment",
                    {
                        val shot = screenshot.value
                        // The click checks the method and the screenshot again and does nothing
                        // without them. The transaction id and sender are only trimmed, not
                        // required.
                        if (chosen != null && shot != null) scope.launch {
                            busy.value = true
                            error.value = null
                            // Only ApiException is caught, and its message is shown as the error.
                            // The finally block clears busy whether the call succeeds or fails.
                            try {
                                // The success text shown is the message field of the repository's
                                // response.
                                sent.value = container.sessionRepository.submitPayment(plan, chosen.id, txid.value.trim(), sender.value.trim(), shot).message
                            } catch (e: ApiException) {
                                error.value = e.message
                            } finally {
                                busy.value = false
                            }
                        }
                    },
                    Modifier.fillMaxWidth(),
                    enabled = !busy.value && chosen != null && screenshot.value != null,
                    loading = busy.value,
                )
            }
        }
    }
}

/** The user's payments with their review status. */
@Composable
fun PaymentHistoryScreen() {
    val nav = LocalNavController.current
    val container = AlertContext.get(LocalContext.current)
    // The payments list is loaded through apiCall and cached under its own key.
    val payments = UiComponents.rememberCachedData("payments", PaymentList::class.java, 60_000L) { apiCall { container.api.payments() } }
    Column(Modifier.fillMaxSize()) {
        UiComponents.renderSectionCard("My payments", onBack = { nav.popBackStack() }, subtitle = "Plans start once a payment is approved")
        // The loaded list is handed to PaymentsScreenContent kind 4 together with the current
        // composer and zero changed flags.
        UiComponents.renderLoadState(payments, loadingText = "Loading your payments…") { list -> PaymentsScreenContent(4)(list, currentComposer, 0) }
    }
}

/** One payment: plan and period, amount, date and its review status. */
@Composable
fun PaymentRow(payment: Payment) {
    // Any status other than "approved" or "rejected", including an unexpected string, is shown as
    // waiting for review.
    val (status, color) = when (payment.status) {
        "approved" -> "✓ Approved" to AppColors.Positive
        "rejected" -> "✗ Rejected" to AppColors.Negative
        else -> "⏳ Waiting for review" to AppColors.Warning
    }
    SectionCard(payment.plan.replaceFirstChar { it.uppercase() } + " · " + payment.period, Modifier.padding(vertical = 4.dp)) {
        // The crypto amount is appended only when non-blank. For example, 29.0 with "0.0004 BTC"
        // reads "$29.00 · 0.0004 BTC".
        Text(usd(payment.amountUsd) + if (payment.amountCrypto.isNotBlank()) " · ${payment.amountCrypto}" else "", fontWeight = FontWeight.SemiBold)
        Text(UiComponents.formatUtcDate("d MMM yyyy, HH:mm 'UTC'", payment.createdAt), color = AppColors.TextMuted, fontSize = 12.sp)
        UiComponents.renderPlanLabel(status, color)
        if (payment.note.isNotBlank()) Text(payment.note, color = AppColors.TextMuted, fontSize = 12.sp)
    }
}

/** The instrument picker's rows: a locked instrument (not free, picker not [unlocked]) shows a lock; the tap passes the lock. */
fun LazyListScope.instrumentRows(
    list: List<Instrument>,
    onSelect: (Instrument, Boolean) -> Unit,
    selected: MutableState<Instrument?>,
    unlocked: Boolean,
) {
    // Rows are keyed by symbol, so symbols must be unique within the list, because a lazy list
    // rejects duplicate keys.
    items(list, key = { it.symbol }) { instrument ->
        val locked = !unlocked && !instrument.free
        // The selected row is matched by symbol and tinted with the accent colour at 0.14 alpha.
        // Every other row uses the surface colour.
        Row(
            Modifier.fillMaxWidth()
                .background(if (selected.value?.symbol == instrument.symbol) AppColors.Accent.copy(alpha = 0.14f) else AppColors.Surface)
                .clickable { onSelect(instrument, locked) }
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(instrument.display, fontWeight = FontWeight.Medium)
                Text(instrument.name, color = AppColors.TextMuted, fontSize = 12.sp)
            }
            if (locked) Text("🔒")
        }
    }
}

/** The account card's links: plans (when not paid), payments, rewards and, signed in, the profile. */
@Composable
fun ColumnScope.AccountSectionContent(navigator: NavController, isPremium: Boolean, context: Context, signedIn: State<Boolean>) {
    // Only non-paying users see the upgrade link, which opens the plans page with source
    // "account".
    if (!isPremium) SettingsRow("⭐ Upgrade") { navigator.navigate("paywall?source=account") }
    SettingsRow("💳 My payments") { navigator.navigate("payments") }
    SettingsRow("🪙 Rewards & Referral") { navigator.navigate("rewards") }
    // The profile link reads signedIn on each composition, so it appears or disappears as the
    // sign-in state changes.
    if (signedIn.value) SettingsRow("Edit profile") { navigator.navigate("edit_profile") }
}
