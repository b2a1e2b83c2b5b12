package app.scanner.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.alert.AlertContext
import app.background.UpdateAndPrivacyAction
import app.promo.UiComponents
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.openUrl
import app.promo.ReportContentLambda
import app.scanner.ui.MarketFilterRenderer
import app.scanner.ui.SettingsRow
import app.scanner.ui.exchangeNames
import app.theme.AppColors
import app.task.ActionDispatcher
import com.syririx.scanner.data.model.Contact
import com.syririx.scanner.data.model.ExchangeUid
import com.syririx.scanner.data.model.User
import components.DropdownField
import kotlinx.coroutines.CoroutineScope

/** The exchanges & UIDs of the profile form: up to 6 rows of exchange and UID; a UID not matching [uidPattern] shows as an error. */
@Composable
fun ExchangesEditor(exchanges: SnapshotStateList<ExchangeUid>, uidPattern: Regex) {
    Text("Using more than one exchange? Add each one with its UID (up to 6).", color = AppColors.textDim, fontSize = 13.sp)
    exchanges.forEachIndexed { index, exchange ->
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) {
                DropdownField("Exchange ${index + 1}", exchange.name, exchangeNames) { exchanges[index] = exchange.copy(name = it) }
            }
            IconButton(onClick = { exchanges.removeAt(index) }) { Icon(Icons.Filled.Delete, contentDescription = "Remove") }
        }
        OutlinedTextField(
            value = exchange.uid,
            onValueChange = { exchanges[index] = exchange.copy(uid = it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("UID") },
            isError = exchange.uid.isNotEmpty() && !uidPattern.matches(exchange.uid),
            singleLine = true,
        )
    }
    if (exchanges.size < 6) {
        TextButton(onClick = { exchanges.add(ExchangeUid()) }) { Text("+ Add exchange") }
    }
}

/** The account hub's list: profile card, plan (its ads-debug taps), settings rows, markets I trade, language and Log out. */
fun LazyListScope.accountItems(
    isVip: Boolean,
    tier: String?,
    user: User?,
    coins: Int,
    navController: NavController,
    scope: CoroutineScope,
    container: AlertContext,
    subscription: String,
    context: Context,
    contact: Contact,
    onLogout: () -> Unit,
) {
    item {
        SectionCard(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(user?.name ?: "Guest", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            Text(user?.email ?: "Not signed in", color = AppColors.textDim, fontSize = 13.sp)
        }
    }
    item {
        SectionCard("Plan", Modifier.padding(horizontal = 16.dp)) {
            // Every seventh tap on the plan shows the ads status and opens the ad inspector
            val taps = remember { mutableIntStateOf(0) }
            Text(
                subscription.replaceFirstChar { it.uppercase() },
                Modifier.clickable { ActionDispatcher(9, context, subscription, taps)() },
                fontWeight = FontWeight.SemiBold,
            )
            Text("Coins: $coins", color = AppColors.textDim, fontSize = 13.sp)
            if (!isVip) {
                Spacer(Modifier.height(8.dp))
                PrimaryButton("Upgrade", onClick = { navController.navigate("paywall?source=account") })
            }
        }
    }
    item {
        SectionCard("Settings", Modifier.padding(horizontal = 16.dp)) {
            if (user != null) {
                SettingsRow("Edit profile") { navController.navigate("edit_profile") }
                SettingsRow("Change password") { navController.navigate("change_password") }
            }
            SettingsRow("Contact & support") { navController.navigate("contact_support") }
            SettingsRow("Telegram") { openUrl(context, contact.telegramUrl) }
            SettingsRow("Terms") { navController.navigate("terms") }
            SettingsRow("Privacy options") { UpdateAndPrivacyAction(UiComponents.findActivity(context))() }
            if (user != null) SettingsRow("Delete account") { navController.navigate("delete_account") }
        }
    }
    item {
        // The focus Home and the scanner default to
        val focus by container.sync.market.collectAsState()
        MarketFilterRenderer(scope, container, remember(focus) { mutableStateOf(focus) })
    }
    item { ReportContentLambda(container, 13, scope)(this) }
    if (user != null) {
        item {
            TextButton(onClick = onLogout, modifier = Modifier.padding(horizontal = 16.dp)) { Text("Log out", color = AppColors.danger) }
        }
    }
}
