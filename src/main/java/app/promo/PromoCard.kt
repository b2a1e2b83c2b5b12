/*
 * Draws a sponsored promo card in Compose. PromoContent first records the promo id in the shared
 * shownPromoIds set. It then returns without drawing anything when isPromoValid rejects the promo;
 * otherwise it draws a gradient card whose tint pulses from an infinite transition. Taps on the
 * card and taps on its action button both run one onVisit lambda, which launches openUrl with
 * promo.url in the composition's coroutine scope.
 */
package app.promo

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Promo
import app.background.Localizer.localize
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import app.promo.UiComponents.openUrl

val buttonColor = Color(0xFF0B1E3B)

val labelColor = Color(0xFF38D1E0)

val backgroundBrush = Brush.linearGradient(
    listOf(buttonColor, Color(0xFF123B5C), Color(0xFF0E6E7E))
)

/**
 * Process-wide record of the promo ids passed to PromoContent, kept in first-seen order; adding an
 * id that is already present changes nothing, so each id appears once.
 */
val shownPromoIds = LinkedHashSet<String>()

@Composable
fun PromoContent(promo: Promo, modifier: Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read once when the card first composes and never advanced here. The expiry check below
    // therefore compares against that first timestamp, so a promo that ends while on screen stays
    // until the card leaves composition.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on the id, so the add runs again only when a different promo arrives. It is registered
    // before the validity check, so ids of promos rejected below are recorded too.
    LaunchedEffect(promo.id) {
        shownPromoIds.add(promo.id)
    }
    // Incomplete or expired promos are not shown.
    if (!isPromoValid(promo, now.longValue)) {
        return
    }
    val transition = rememberInfiniteTransition(label = "promo")
    // Climbs from 0 to 1 over 3200 ms, then starts again from 0, because infiniteRepeatable
    // restarts by default.
    val glow by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(3200)),
        label = "glow"
    )
    // One shared action for both click targets; openUrl runs in a coroutine from
    // rememberCoroutineScope, which is tied to this composable's lifetime.
    val onVisit: () -> Unit = {
        scope.launch { openUrl(context, promo.url) }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(backgroundBrush)
            .drawBehind {
                // Glow is read inside the draw lambda, so each animation frame only redraws this
                // layer instead of recomposing; the overlay alpha rises from 0 to 0.1 and then
                // snaps back.
                drawRect(color = labelColor, alpha = 0.1f * glow)
            }
            .border(
                1.5.dp,
                Brush.linearGradient(
                    listOf(
                        labelColor.copy(alpha = 0.9f),
                        Color.White.copy(alpha = 0.25f),
                        labelColor.copy(alpha = 0.6f)
                    )
                ),
                RoundedCornerShape(18.dp)
            )
            .clickable { onVisit() }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .size(7.dp)
                        .clip(CircleShape)
                        .background(labelColor)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = localize("SPONSORED"),
                    color = labelColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.5.sp
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = localize("Paid promotion"),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
                // Takes the leftover row width, pushing the AD badge to the right edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "AD",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White.copy(alpha = 0.85f))
                        .padding(horizontal = 6.dp, vertical = 1.dp),
                    color = buttonColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = promo.title,
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // A blank description skips both the text and its spacer, so the title then sits 12dp
            // above the link row.
            if (promo.text.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = promo.text,
                    color = Color.White.copy(alpha = 0.82f),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
            }
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Bare host of the promo link.
                Text(
                    text = promo.url.removePrefix("https://").removePrefix("www.").substringBefore("/"),
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val button = promo.button
                val label = if (button.isBlank()) "Visit" else button
                // Padding comes after clickable, so the touch area and ripple cover the whole
                // pill. This inner target consumes its own taps, so pressing it runs onVisit once
                // rather than also through the card.
                Text(
                    text = label + "  ↗",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(labelColor)
                        .clickable { onVisit() }
                        .padding(horizontal = 16.dp, vertical = 9.dp),
                    color = buttonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(
                text = localize("Third-party promotion — not financial advice. Lumora is not responsible for external websites."),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 10.sp,
                lineHeight = 13.sp
            )
        }
    }
}

/**
 * Valid only with a non-blank id, a non-blank title and an end time strictly after now; with
 * endsAt 1000, now 999 passes and now 1000 fails.
 */
fun isPromoValid(promo: Promo, now: Long): Boolean =
    promo.id.isNotBlank() && promo.title.isNotBlank() && promo.endsAt > now
