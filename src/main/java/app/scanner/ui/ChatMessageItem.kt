/*
 * Draws one chat message bubble and supplies a NavController helper that opens an instrument's
 * detail page. ChatMessageItem works out who wrote the message, then picks the bubble colour, the
 * name line, the highlighted text and the UTC time. The bubble reports only long presses to its
 * caller.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.theme.AppColors
import com.syririx.scanner.data.model.ChatMessage
import com.syririx.scanner.data.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One chat bubble: own messages on the right, the author's name (admin tick, crown for paid plans)
 * on others, $TAG / #TAG upper-cased in the highlight colour, the time in UTC. A long press opens
 * the message menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessageItem(message: ChatMessage, user: User?, onLongClick: () -> Unit) {
    // With a null user nothing counts as mine, so every message sits on the left and shows its
    // author.
    val mine = user != null && message.userId == user.id
    Row(Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        // Admin is checked first, so an admin's own message still gets the primary tint.
        val bubbleColor = when {
            message.isAdmin -> AppColors.primary.copy(alpha = 0.18f)
            mine -> Color(0xFF2A2412)
            else -> AppColors.bubble
        }
        Column(
            Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(16.dp)).background(bubbleColor)
                .combinedClickable(onLongClick = onLongClick, onClick = {})
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            if (!mine) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val name = if (message.isAdmin) "Example Support \u2714" else message.name
                    val nameColor = if (message.isAdmin) AppColors.primary
                        else gradientColors[(message.userId % gradientColors.size).toInt()]
                    Text(name, color = nameColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    // Every plan except "free" shows the crown. Admins never get it.
                    if (!message.isAdmin && message.plan != "free") Text(" \ud83d\udc51", fontSize = 11.sp)
                }
            }
            val text = message.text
            Text(buildAnnotatedString {
                // last marks the end of the previous match. When a match covers indices 4 to 7,
                // the text before it is copied, the styled match is added, and last becomes 8
                // because the range is inclusive. The tail is added after the loop.
                var last = 0
                for (match in hashtagPattern.findAll(text)) {
                    append(text.substring(last, match.range.first))
                    withStyle(SpanStyle(color = primaryColor, fontWeight = FontWeight.Bold)) {
                        append(match.value.uppercase(Locale.ROOT))
                    }
                    last = match.range.last + 1
                }
                append(text.substring(last))
            })
            // The time zone is fixed to UTC, so every reader sees the same clock time. createdAt
            // is read as epoch milliseconds.
            val format = SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            Text(format.format(Date(message.createdAt)) + " UTC", Modifier.align(Alignment.End), color = AppColors.muted, fontSize = 10.sp)
        }
    }
}

/** Opens an instrument's detail page (timeframe left to the route's default). */
fun NavController.navTo(market: String, symbol: String) {
    // Only the symbol is URI-encoded. The market goes into the route as it is.
    navigate("detail/" + market + "/" + Uri.encode(symbol))
}
