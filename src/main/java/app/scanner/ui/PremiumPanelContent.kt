/*
 * Builds the pieces of an account and instrument screen: two LazyListScope helpers that each add
 * one item, a filterable instrument list and an upsell block. Each takes its state and callbacks
 * as parameters instead of owning them. `profileCardItem` reads `user` and passes a plain `User?`
 * snapshot to `PremiumPanelContent`, along with the `signedIn` state. That state decides which
 * placeholder text appears when no user is present. `InstrumentPickerList` narrows the list and
 * hands the drawing of each row to `instrumentRows`.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.User
import app.promo.UiComponents.PrimaryButton
import app.promo.UiComponents.SectionCard
import app.promo.UiComponents.formatUtcDate
import components.PlanBadge
import app.theme.AppColors.IconBackground as AvatarBackground
import app.theme.AppColors.card as CardBackground
import app.theme.AppColors.TextMuted
import androidx.navigation.NavController

/**
 * Upsell content: a message, the upgrade button and an optional secondary action.
 */
@Composable
fun ColumnScope.UpgradePromptContent(
    message: String,
    onUpgrade: () -> Unit,
    showSecondaryAction: Boolean,
    onSecondaryAction: () -> Unit,
) {
    // The message comes from the caller, so one layout serves any upsell reason.
    Text(message, color = TextMuted)
    Spacer(Modifier.height(16.dp))
    PrimaryButton("Go Premium — unlimited", onUpgrade, Modifier.fillMaxWidth())
    // The "Not now" button is composed only when asked for and calls `onSecondaryAction`;
    // otherwise the upgrade button is the only action.
    if (showSecondaryAction) {
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onSecondaryAction, modifier = Modifier.fillMaxWidth()) {
            Text("Not now")
        }
    }
}

/**
 * Filters [list] by the trimmed search query (symbol, display or name,
 * ignoring case) and shows the matches in a list capped at 360dp.
 */
@Composable
fun InstrumentPickerList(
    list: InstrumentList,
    query: State<String>,
    onSelect: (Instrument, Boolean) -> Unit,
    selected: MutableState<Instrument?>,
    unlocked: Boolean,
) {
    // Trimming turns "  btc " into "btc" and a whitespace-only query into "", which matches every
    // instrument.
    val search = query.value.trim()
    // The filter keeps the order of `list.items` and does case-insensitive substring matching on
    // any of three fields, so "usd" matches a symbol like "EURUSD".
    val filtered = list.items.filter { instrument ->
        search.isEmpty() ||
            instrument.symbol.contains(search, ignoreCase = true) ||
            instrument.display.contains(search, ignoreCase = true) ||
            instrument.name.contains(search, ignoreCase = true)
    }
    // The list scrolls on its own once the rows need more than 360dp.
    LazyColumn(Modifier.heightIn(max = 360.dp)) {
        // Only the filtered instruments reach `instrumentRows`, together with the selection state
        // and the `unlocked` flag.
        instrumentRows(filtered, onSelect, selected, unlocked)
    }
}

/**
 * Adds one list item holding the profile card inside a padded, rounded card on the card
 * background.
 */
fun LazyListScope.profileCardItem(
    user: State<User?>,
    signedIn: State<Boolean>,
    planLabel: String,
    isPremium: Boolean,
) {
    item {
        // Reading the state inside the item means a change of user recomposes this item, and the
        // child receives a plain value instead of the State.
        val value = user.value
        Card(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = CardBackground),
        ) {
            PremiumPanelContent(value, signedIn, planLabel, isPremium)
        }
    }
}

/**
 * Adds one "Account" section card and passes all four arguments unchanged to
 * `AccountSectionContent`.
 */
fun LazyListScope.accountSectionItem(
    navigator: NavController,
    isPremium: Boolean,
    context: Context,
    signedIn: State<Boolean>,
) {
    item {
        SectionCard("Account", Modifier.padding(horizontal = 16.dp)) {
            AccountSectionContent(navigator, isPremium, context, signedIn)
        }
    }
}

/**
 * Profile card: avatar initial, name, e-mail and the plan badge, with the
 * expiry date when [isPremium] is set.
 */
@Composable
fun ColumnScope.PremiumPanelContent(
    user: User?,
    signedIn: State<Boolean>,
    planLabel: String,
    isPremium: Boolean,
) {
    Row(
        Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(54.dp)
                .clip(CircleShape)
                .background(AvatarBackground),
            contentAlignment = Alignment.Center,
        ) {
            // The initial is the first character of the name, uppercased; a null user or name
            // gives "A", but an empty name gives "" because `take(1)` returns "" instead of null.
            Text(
                user?.name?.take(1)?.uppercase() ?: "A",
                color = Color(0xFF1A1200),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            // With no user, a signed-in state shows an empty line and a signed-out state shows
            // "Guest".
            Text(
                user?.name ?: if (signedIn.value) "" else "Guest",
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The same rule applies to the e-mail line, with "Not signed in" as the signed-out
            // text.
            Text(
                user?.email ?: if (signedIn.value) "" else "Not signed in",
                color = TextMuted,
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                PlanBadge(planLabel)
                // The expiry is shown only when both the premium flag and a user are present. It
                // uses the pattern "d MMM yyyy" (day without a leading zero, short month,
                // four-digit year), and the leading spaces set it apart from the badge.
                if (isPremium && user != null) {
                    Text(
                        "  until ${formatUtcDate("d MMM yyyy", user.planExpiresAt)}",
                        color = TextMuted,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
