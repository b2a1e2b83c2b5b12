/*
 * Shows one chat room, chosen by topic, and lets a signed-in user read and post in it. On entry
 * the room is loaded once through the chat API, and the reply fills the per-topic state: title,
 * online count, the user's own standing, hint, trending symbols and the message list. Messages are
 * held oldest-first and shown through a reversed lazy list, so the newest sit at the bottom. The
 * bottom area switches between a sign-up prompt, a ban notice and the message composer. Dialogs
 * for room notifications, the daily limit, warnings and the selected message appear whenever their
 * state holders are set.
 */
package app.scanner.ui

import android.widget.Toast
import app.api.ApiException
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.ChatMe
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.TrendingItem
import com.syririx.scanner.data.model.User
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.core.LocalNavController
import app.background.Localizer.localize as tr
import app.background.Localizer.localizeWithValue as tr
import app.alert.AlertContext
import app.promo.UiComponents.ScreenHeader
import app.chat.ChatScreenState
import app.chat.ChatListContent

/**
 * Top-level colour constant; nothing in this screen reads it.
 */
val primaryColor = Color(0xFFFFD60A)
/**
 * Six top-level colours in a fixed order; this screen does not read the list.
 */
val gradientColors = listOf(
    Color(0xFF7CC4FF),
    Color(0xFFB79CFF),
    AppColors.Highlight,
    Color(0xFFFF9F7C),
    Color(0xFF7CFFE1),
    Color(0xFFFFD27C),
)
/**
 * Matches a '#' or '$' tag that is not glued to a preceding letter or digit, followed by a letter
 * and then 1 to 14 letters or digits. For example "$BTC" and "#gold" match, "#B" is too short,
 * "#1abc" starts with a digit, and the tag inside "a#BTC" is skipped.
 */
val hashtagPattern = "(?<![A-Za-z0-9])[#\$][A-Za-z][A-Za-z0-9]{1,14}".toRegex()

@Composable
fun ChatRoomScreen(topic: String) {
    val nav = LocalNavController.current
    val ctx = LocalContext.current
    val container = AlertContext.get(ctx)
    val client = container.authClient
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // The holder is kept as well as its delegated value, because the message list and the message
    // menu take the holder itself.
    val userState = client.currentUser.collectAsState()
    val user by userState
    val blockedIds by client.blockedUserIds.collectAsState()
    // True only when this topic is in the client's set of rooms with notifications on; it drives
    // the bell icon and which option the dialog marks.
    val notifyOn = client.notifyRooms.collectAsState().value.contains(topic)
    var showNotifyDialog by remember { mutableStateOf(false) }

    // marks this room as the one currently open while the screen is shown
    DisposableEffect(topic) {
        ChatScreenState.openMarket = topic
        onDispose { ChatScreenState.openMarket = null }
    }

    // These holders are keyed on topic, so switching rooms starts them fresh: an empty list,
    // lastId 0 and the default title until the load replies.
    val messages = remember(topic) { mutableStateListOf<ChatMessage>() }
    val lastId = remember(topic) { mutableLongStateOf(0L) }
    var title by remember(topic) {
        mutableStateOf(if (topic == "crypto") "Crypto Trading Discussion" else "Forex & Gold Trading Discussion")
    }
    var online by remember(topic) { mutableStateOf(0) }
    val meHolder = remember(topic) { mutableStateOf(ChatMe()) }
    var meState by meHolder
    var hint by remember(topic) { mutableStateOf("") }
    var trending by remember(topic) { mutableStateOf(emptyList<TrendingItem>()) }
    // This holder, together with the draft, sending, warning and selection holders, is not keyed
    // on topic, so its value survives a change of topic within the same composition.
    val limitState = remember { mutableStateOf<String?>(null) }
    var limitMessage by limitState
    var loaded by remember(topic) { mutableStateOf(false) }
    val draftState = remember { mutableStateOf("") }
    var draft by draftState
    val sendingState = remember { mutableStateOf(false) }
    val sending by sendingState
    val warningState = remember { mutableStateOf<String?>(null) }
    var warningMessage by warningState
    val selectedState = remember { mutableStateOf<ChatMessage?>(null) }
    var selectedMessage by selectedState
    val listState = rememberLazyListState()

    // Keyed on topic, so the load runs again whenever the topic changes and is cancelled if the
    // screen leaves composition.
    LaunchedEffect(topic) {
        // lastId is 0 on the first run for a topic because it is remembered per topic. A failed
        // load shows its message as a toast, and loaded is still set below, so the spinner gives
        // way to the empty-room text.
        runCatching { container.chatApi.loadRoom(topic, lastId.longValue) }
            .onSuccess { room ->
                title = room.title
                online = room.online
                meState = room.me
                hint = room.hint
                trending = room.trending
                messages.addAll(room.messages)
                // lastId takes the id of the last element of the loaded list; when the room is
                // empty it keeps its previous value.
                room.messages.lastOrNull()?.let { lastId.longValue = it.id }
                // With reverseLayout, item 0 is the newest message at the bottom, so this jumps to
                // the latest post.
                if (room.messages.isNotEmpty()) listState.scrollToItem(0)
            }
            .onFailure { if (it is ApiException) Toast.makeText(ctx, it.message, Toast.LENGTH_SHORT).show() }
        loaded = true
    }

    Column(Modifier.fillMaxSize().imePadding()) {
        ScreenHeader(
            title = title,
            onBack = { nav.popBackStack() },
            subtitle = if (online > 0) tr("\u25cf {n} online now", online) else tr("Live discussion"),
        ) {
            // The bell button is shown only to signed-in users, since saving room notifications
            // goes through the auth client.
            if (user != null) {
                IconButton(onClick = { showNotifyDialog = true }) {
                    Text(if (notifyOn) "🔔" else "🔕")
                }
            }
        }

        if (trending.isNotEmpty()) {
            TrendingSection(topic, trending)
        }

        // A banned user gets the ban notice below instead of this banner. For example, warnings 2
        // and maxWarnings 3 give "You have 2/3 warnings".
        if (meState.warnings > 0 && !meState.banned) {
            Text(
                text = "\u26a0\ufe0f You have ${meState.warnings}/${meState.maxWarnings} warnings. At ${meState.maxWarnings} you'll be banned from chat.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Accent)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color.Black,
                fontSize = 12.sp,
            )
        }

        // messages of blocked users are hidden; newest first for the reversed list
        val visible = messages.filter { it.userId.toString() !in blockedIds }.asReversed()
        // The spinner and the empty-room text are drawn over the LazyColumn, which is composed in
        // every state.
        Box(Modifier.weight(1f)) {
            // Before loading finishes, only the spinner shows, so the empty-room text cannot flash
            // during the load.
            if (!loaded) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.Accent)
            } else if (visible.isEmpty()) {
                Text(
                    text = "No messages yet — start the conversation! 👋",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextMuted,
                )
            }
            // The list gets the reversed, filtered view, so index 0 is the newest visible message
            // and reverseLayout places it at the bottom.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Bubbles are the chat list's message kind; a long press selects the message, which opens its menu.
                items(visible.size, itemContent = ChatListContent(visible, userState, selectedState, 2) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }

        // Exactly one footer shows: the sign-up prompt when signed out, the ban notice when
        // banned, and the composer otherwise.
        if (user == null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Card)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Create a free account to join the discussion.",
                    modifier = Modifier.weight(1f),
                    color = AppColors.TextMuted,
                    fontSize = 13.sp,
                )
                Button(onClick = { nav.navigate("register") }) {
                    Text(tr("Sign up"))
                }
            }
        } else if (meState.banned) {
            Text(
                text = "You are banned from the chat rooms after repeated rule violations. Contact support to appeal.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Surface)
                    .padding(16.dp),
                color = AppColors.Danger,
            )
        } else {
            // The count uses all loaded messages, including those of blocked users, so the hint
            // hides once three messages exist even if fewer are visible.
            if (hint.isNotBlank() && messages.size < 3) {
                Text(
                    text = hint,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppColors.TextMuted,
                    fontSize = 11.sp,
                )
            }
            val messagesLeft = meState.messagesLeft
            // A null count means no daily limit applies, and the whole row is left out. Tapping
            // the row opens the paywall with the chat_limit source.
            if (messagesLeft != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Surface)
                        .clickable { nav.navigate("paywall?source=chat_limit") }
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A count of 3 or less turns red. For example, 3 is shown in Danger and 4 in
                    // the muted colour.
                    Text(
                        text = tr("{n} messages left today", messagesLeft),
                        modifier = Modifier.weight(1f),
                        color = if (messagesLeft <= 3) AppColors.Danger else AppColors.TextMuted,
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "👑 " + tr("Unlimited with Premium"),
                        color = AppColors.Accent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.Card)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The draft lives in a holder that is also passed to the send action, so the
                // action can read the text and clear it after a post.
                OutlinedTextField(
                    value = draft,
                    onValueChange = { draft = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(tr("Write a message…")) },
                    maxLines = 4,
                )
                // The send action trims the draft and posts it in this screen's scope (SendMessageJob); the button shows
                // a spinner while sending and the send icon otherwise.
                IconButton(
                    onClick = { SendMessageAction(scope, draftState, sendingState, container, topic, messages, listState, ctx, lastId, warningState, meHolder, limitState).invoke() },
                    enabled = draft.isNotBlank() && !sending,
                ) {
                    SendButtonLambda(sendingState, draftState, 0).invoke(currentComposer, 0)
                }
            }
        }
    }

    // The dialog marks the current setting through notifyOn, and each option writes the opposite
    // or the same value through the client.
    if (showNotifyDialog) {
        // The labels are resolved once and reused for both the option text and the toast, so the
        // toast matches what the user picked.
        val onText = tr("Notifications on for this room")
        val offText = tr("Notifications off for this room")
        AlertDialog(
            onDismissRequest = { showNotifyDialog = false },
            confirmButton = {
                TextButton(onClick = { showNotifyDialog = false }) { Text(tr("Close")) }
            },
            icon = { Text("🔔") },
            title = { Text(tr("Room notifications")) },
            text = {
                // picking an option saves it and confirms with a toast
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    InfoBanner(notifyOn, tr("On"), onText) {
                        // The toast and the dialog close run at once, without waiting for the
                        // launched save to finish.
                        scope.launch { client.setRoomNotifications(topic, true) }
                        Toast.makeText(ctx, onText, Toast.LENGTH_SHORT).show()
                        showNotifyDialog = false
                    }
                    InfoBanner(!notifyOn, tr("Off"), offText) {
                        scope.launch { client.setRoomNotifications(topic, false) }
                        Toast.makeText(ctx, offText, Toast.LENGTH_SHORT).show()
                        showNotifyDialog = false
                    }
                }
            },
        )
    }

    // The delegated property is copied into a local val so it can be smart-cast to non-null for
    // the dialog text.
    val limitText = limitMessage
    if (limitText != null) {
        // Each way out clears limitMessage, which hides the dialog. "Go Premium" also opens the
        // same paywall route as the limit row.
        AlertDialog(
            onDismissRequest = { limitMessage = null },
            confirmButton = {
                TextButton(onClick = {
                    limitMessage = null
                    nav.navigate("paywall?source=chat_limit")
                }) { Text(tr("Go Premium")) }
            },
            dismissButton = {
                TextButton(onClick = { limitMessage = null }) { Text(tr("Close")) }
            },
            title = { Text(tr("Daily limit reached")) },
            text = { Text(limitText) },
        )
    }

    val warningText = warningMessage
    if (warningText != null) {
        // Shown while warningMessage is non-null. Dismissing it or pressing OK clears the value.
        AlertDialog(
            onDismissRequest = { warningMessage = null },
            confirmButton = {
                TextButton(onClick = { warningMessage = null }) { Text(tr("OK")) }
            },
            title = { Text(tr("Warning")) },
            text = { Text(warningText) },
        )
    }

    val selected = selectedMessage
    // The dialog shows the selected message's author and text, and the action content gets the
    // clipboard, scope and container it needs.
    if (selected != null) {
        AlertDialog(
            onDismissRequest = { selectedMessage = null },
            confirmButton = {
                // The menu closes by clearing the selected message (its "visible" state).
                @Suppress("UNCHECKED_CAST")
                ChatMessageContent(clipboard, selected, ctx, scope, container, selectedState as MutableState<Boolean>, userState as MutableState<User?>)
            },
            title = { Text(selected.username) },
            text = { Text(selected.text) },
        )
    }
}

/**
 * Draws one selectable option row. The enabled flag only marks it as chosen, with a tint and a
 * checked radio, and the row stays clickable either way.
 */
@Composable
fun InfoBanner(enabled: Boolean, title: String, message: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (enabled) AppColors.Accent.copy(alpha = 0.14f) else AppColors.Surface)
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio and the whole row call the same onClick, so tapping anywhere on the option has
        // the same effect.
        RadioButton(selected = enabled, onClick = onClick)
        Spacer(Modifier.width(6.dp))
        Column(Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.SemiBold)
            Text(text = message, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }
}

/**
 * Draws the trending strip as a row of chips, each showing a symbol and its mention count. A chip
 * is tappable only when its symbol maps to a market screen.
 */
@Composable
fun TrendingSection(
    topic: String,
    items: List<TrendingItem>,
) {
    val nav = LocalNavController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.Accent.copy(alpha = 0.1f))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(
            text = "📌 " + tr("🔥 Most discussed in the last 24h"),
            color = AppColors.Accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEach { item ->
                val symbol = item.symbol
                // market and symbol the chip opens, if the symbol maps to one
                val target = when {
                    // In the crypto room every symbol is paired with USDT, so "BTC" opens
                    // ("crypto", "BTCUSDT").
                    topic == "crypto" -> Pair("crypto", symbol + "USDT")
                    // These named lists are checked before the length rule. "XAUUSD" has six
                    // characters and would otherwise be sent to forex.
                    symbol in listOf("XAUUSD", "XAGUSD", "USOIL") -> Pair("commodities", symbol)
                    symbol in listOf("US100", "US30", "DXY") -> Pair("indices", symbol)
                    // Any other six-character symbol counts as a forex pair, for example "EURUSD".
                    // Something like "GER40" matches no branch and gets null.
                    symbol.length == 6 -> Pair("forex", symbol)
                    else -> null
                }
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppColors.Card)
                        .clickable(enabled = target != null) {
                            // A null target also disables the click above, so an unmapped chip
                            // ignores taps rather than navigating.
                            target?.let { nav.navTo(it.first, it.second) }
                        }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = item.symbol, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(4.dp))
                    Text(text = "💬${item.mentions}", color = AppColors.TextMuted, fontSize = 11.sp)
                }
            }
        }
    }
}
