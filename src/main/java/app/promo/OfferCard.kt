/*
 * Renders a promotional offer card and hides it once the offer lapses. OfferCard keeps a clock
 * value that is refreshed each second and checks it with isOfferActive. One infinite transition
 * drives the shake, pulse, sweep and blink effects. Under the headline the card lists up to two
 * price tiers through OfferPriceLabel, followed by a countdown to endsAt. The whole card, not just
 * the button, calls onClaim when tapped.
 */
package app.promo

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.Localizer.localize as localized
import com.syririx.scanner.data.model.Offer
import java.util.Locale
import kotlinx.coroutines.delay

/** Card background gradient. */
val offerGradient: Brush = Brush.linearGradient(
    listOf(
        Color(0xFFFF2E63),
        Color(0xFFFF6A00),
        Color(0xFFFFC300),
    ),
)
/**
 * Dark tone used for the chip background, the translucent price panel and the "Ends in" caption.
 */
val offerAccent = Color(0xFF2B0A00)

@Composable
fun OfferCard(
    offer: Offer,
    modifier: Modifier = Modifier,
    onClaim: () -> Unit,
) {
    // Per-second ticker drives the live countdown.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on endsAt, so a new end time restarts the loop. The loop runs until the card leaves
    // composition, and each write to now recomposes the countdown text.
    LaunchedEffect(offer.endsAt) {
        while (true) {
            now = System.currentTimeMillis()
            delay(1_000)
        }
    }
    // The early return comes after the ticker is set up, so an offer that expires while shown
    // disappears on the next tick without needing a new offer.
    if (!isOfferActive(offer, now)) return

    val transition = rememberInfiniteTransition("offer")
    // Short shake burst once per cycle, resting at zero otherwise.
    val shake = transition.animateFloat(
        0f,
        0f,
        infiniteRepeatable(
            keyframes {
                // The cycle lasts 2400 ms. It stays flat until 1800 ms, swings ±6 then ±4 pixels
                // every 100 ms, settles at 0 by 2300 ms and holds there for the last 100 ms.
                durationMillis = 2400
                0f at 1800
                -6f at 1900
                6f at 2000
                -4f at 2100
                4f at 2200
                0f at 2300
            }
        ),
        "shake"
    )
    // Scale breathes between 100% and 102.5%, taking 900 ms each way.
    val pulse = transition.animateFloat(
        1f,
        1.025f,
        infiniteRepeatable(tween(900), RepeatMode.Reverse),
        "pulse"
    )
    // The band centre runs from -0.4 to 1.4 of the width. With a half-width of 0.25, the band
    // starts at -0.65..-0.15 and ends at 1.15..1.65, so it is fully off the card at both ends
    // before restarting.
    val sweep = transition.animateFloat(
        -0.4f,
        1.4f,
        infiniteRepeatable(tween(2200), RepeatMode.Restart),
        "sweep"
    )
    // Alpha for the chip label, cycling from 0.55 to 1 and back in 600 ms each way.
    val blink = transition.animateFloat(
        0.55f,
        1f,
        infiniteRepeatable(tween(600), RepeatMode.Reverse),
        "blink"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer {
                // The values are read inside the graphicsLayer block, so each frame updates the
                // layer without recomposing. Because this layer is first in the chain, the shake
                // and scale move the clip, border and click area together.
                translationX = shake.value
                scaleX = pulse.value
                scaleY = pulse.value
            }
            .clip(RoundedCornerShape(20.dp))
            .background(offerGradient)
            .border(
                2.dp,
                Color.White.copy(alpha = 0.55f),
                RoundedCornerShape(20.dp)
            )
            .clickable(onClick = onClaim),
    ) {
        // Light band sweeping across the card surface
        Box(
            modifier = Modifier
                .matchParentSize()
                .drawBehind {
                    // sweep is read in the draw phase, so only this layer redraws each frame. The
                    // gradient runs diagonally from the band's top-left to its bottom-right and is
                    // brightest in the middle.
                    val center = size.width * sweep.value
                    val band = size.width * 0.25f
                    drawRect(
                        brush = Brush.linearGradient(
                            listOf(Color.Transparent, Color.White.copy(alpha = 0.22f), Color.Transparent),
                            start = Offset(center - band, 0f),
                            end = Offset(center + band, size.height),
                        ),
                    )
                },
        )

        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // The chip's alpha layer comes after its background and padding, so only the label
            // text blinks while the dark chip stays solid. The spacer then pushes the percentage
            // to the right edge.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Blinking LIMITED OFFER chip
                Text(
                    text = "🔥 " + localized("LIMITED OFFER"),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(offerAccent.copy(alpha = 0.85f))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                        .graphicsLayer { alpha = blink.value },
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.weight(1f))
                // Big % OFF
                Text(
                    text = "-${offer.percent}%",
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(
                text = offer.title,
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = 26.sp,
            )
            // Empty or whitespace-only text skips the subtitle and its top padding.
            if (!offer.text.isBlank()) {
                Text(
                    text = offer.text,
                    modifier = Modifier.padding(top = 2.dp),
                    color = Color.White.copy(alpha = 0.95f),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
            }

            // prices is iterated as map entries, so the first two in the map's iteration order are
            // shown and any further tiers are dropped.
            val mainTiers = offer.prices.entries
                .take(2)
            // With no tiers, neither the panel nor the 10 dp gap above it is drawn.
            if (mainTiers.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(offerAccent.copy(alpha = 0.28f))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for ((tier, value) in mainTiers) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Only the key "elite" gets its own label; every other key, whatever
                            // it is, is shown as Premium.
                            val label = when (tier) {
                                "elite" -> "Elite 👑"
                                else -> "Premium ⭐"
                            }
                            Text(
                                text = label,
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.width(86.dp),
                            )
                            value.monthly?.let { text ->
                                OfferPriceLabel(
                                    price = text.toDouble(),
                                    was = value.monthlyWas,
                                    suffix = localized("/mo"),
                                    modifier = Modifier.weight(1f),
                                )
                            }
                            value.yearly?.let { text ->
                                OfferPriceLabel(
                                    price = text.toDouble(),
                                    was = value.yearlyWas,
                                    suffix = localized("/yr"),
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(10.dp))
            // Live countdown
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A zero or negative endsAt means no countdown. The spacer in the else branch
                // keeps the button pinned to the right.
                if (offer.endsAt > 0) {
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = localized("Ends in"),
                            color = offerAccent,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Whole seconds left, floored at 0 so the label never shows negative
                        // values.
                        val remaining = ((offer.endsAt - now) / 1000L).coerceAtLeast(0)
                        val d = remaining / 86400
                        val h = (remaining % 86400) / 3600
                        val m = (remaining % 3600) / 60
                        val s = remaining % 60
                        // Example: 93,784,500 ms left gives 93,784 s, so d = 1, h = 7,384 / 3,600
                        // = 2, m = 184 / 60 = 3 and s = 4, and the label reads "1d 02:03:04".
                        // Under a day the day part is dropped, as in "02:03:04". Locale.US keeps
                        // the digits ASCII.
                        val label = if (d > 0)
                            String.format(Locale.US, "%dd %02d:%02d:%02d", d, h, m, s)
                        else
                            String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                        Text(
                            text = label,
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                } else {
                    Spacer(Modifier.weight(1f))
                }

                // A blank button text falls back to "Claim now", which then goes through localized
                // like a supplied label. The label is only drawn; taps reach onClaim through the
                // card's clickable.
                val buttonLabel = offer.button.ifBlank { "Claim now" }
                Text(
                    text = "💬 " + localized(buttonLabel) + "  →",
                    color = Color(0xFFFF2E63),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(14.dp))
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                )
            }
        }
    }
}

/**
 * Shows a struck-through former price above the current one, both in US-format dollars with two
 * decimals plus the suffix; for example, price 4.5 with "/mo" gives "$4.50/mo". The former price
 * is drawn even when it equals price.
 */
@Composable
fun OfferPriceLabel(
    price: Double,
    was: Double,
    suffix: String,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = String.format(Locale.US, "$%.2f", was) + suffix,
            color = Color.White.copy(alpha = 0.65f),
            fontSize = 11.sp,
            textDecoration = TextDecoration.LineThrough,
        )
        Text(
            text = String.format(Locale.US, "$%.2f", price) + suffix,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
        )
    }
}

/**
 * An offer is active when the flag is set, percent is positive, and endsAt is either 0
 * (open-ended) or still after now. For example, endsAt 0 with percent 30 passes, while a negative
 * endsAt always fails.
 */
fun isOfferActive(offer: Offer, now: Long): Boolean =
    offer.active && offer.percent > 0 &&
            (offer.endsAt == 0L || offer.endsAt > now)
