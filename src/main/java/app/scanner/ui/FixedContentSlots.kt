/*
 * Renders one of twenty numbered UI pieces, chosen by the kind given at construction, or falls
 * back to a wiggling rotation for any other kind. The numbered kinds draw a banner, a localized
 * label, a story detail page, a coin table header, a funding note, a section header or a shimmer
 * placeholder. The receiver argument matters only to kind 10, which casts it to Story, and to the
 * fallback, which casts it to Modifier; every other kind ignores it. Kinds 0, 4 and 6 draw the
 * banner unpadded, while 8, 11, 14, 16 and 19 give it 4 dp of bottom padding.
 */
package app.scanner.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syririx.scanner.data.model.Story
import app.theme.AppColors
import app.background.Localizer.localize
import app.promo.UiComponents
import app.promo.ShimmerDrawer

class FixedContentSlots(val kind: Int) {
    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // The value of the when is what invoke returns: Text and Column branches give Unit, and
        // only the fallback returns a Modifier built here.
        return when (kind) {
            0 -> {
                ComposableHelpers.ListBanner()
            }

            1 -> {
                Text(
                    text = "👑 ${localize("Already a member? Your coins are saved — use them to pay for your next month.")}",
                    color = AppColors.Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            2 -> {
                Text(localize("Convert coins"))
            }

            3 -> {
                Text(localize("Support team"))
            }

            4 -> {
                ComposableHelpers.ListBanner()
            }

            5 -> {
                Text(
                    localize("Great!"),
                    color = AppColors.Accent
                )
            }

            6 -> {
                ComposableHelpers.ListBanner()
            }

            7 -> {
                Text(localize("Try again"))
            }

            8 -> {
                ComposableHelpers.ListBanner(modifier = Modifier.padding(bottom = 4.dp))
            }

            9 -> {
                Text(
                    localize("Real stories of famous traders — their wins, their losses and what they learned."),
                    color = AppColors.TextSecondary
                )
            }

            10 -> {
                // This cast is unchecked, so a null or non-Story receiver throws here before
                // anything is drawn.
                val story = receiver as Story
                // verticalScroll is applied before padding, so the 16 dp inset belongs to the
                // scrolled content and moves with it; the scroll position is remembered across
                // recompositions.
                Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {

                    Text(story.emoji, fontSize = 40.sp)
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(story.title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    Text(
                        "${story.era} · ${story.market}", fontSize = 13.sp,
                        color = AppColors.TextSecondary
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(story.story, fontSize = 16.sp, lineHeight = 26.sp)
                    Spacer(modifier = Modifier.height(18.dp))

                    // The fill is the accent colour at 10% alpha and the 1 dp border the same
                    // colour at 40%, so the outline stays stronger than the background.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = AppColors.Accent.copy(alpha = 0.1f)),
                        border = BorderStroke(1.dp, AppColors.Accent.copy(alpha = 0.4f))
                    ) {
                        premiumBanner(story)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        localize("Figures are as publicly reported and rounded; trading involves risk and past results do not guarantee future returns."),
                        fontSize = 11.sp, color = AppColors.TextSecondary
                    )
                }
            }

            11 -> {
                ComposableHelpers.ListBanner(modifier = Modifier.padding(bottom = 4.dp))
            }

            12 -> {
                // Coin gets weight 1f, meaning all width left after the fixed 80 dp and 96 dp
                // columns; on a 360 dp wide row that leaves 184 dp.
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp)) {
                    val textColor = AppColors.TextSecondary
                    Text("Coin", modifier = Modifier.weight(1f), color = textColor, fontSize = 12.sp)
                    // End alignment keeps these labels flush with the right edge of their
                    // fixed-width columns.
                    Text(
                        "Funding", modifier = Modifier.width(80.dp), color = textColor, fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                    Text(
                        "OI / 24h", modifier = Modifier.width(96.dp), color = textColor, fontSize = 12.sp,
                        textAlign = TextAlign.End
                    )
                }
            }

            13 -> {
                val textColor = AppColors.TextSecondary
                Text(
                    "Gold-coloured funding (above 0.03% per 8h) = crowded longs. Negative = shorts paying longs.",
                    modifier = Modifier.padding(top = 10.dp),
                    fontSize = 11.sp,
                    color = textColor
                )
            }

            14 -> {
                ComposableHelpers.ListBanner(modifier = Modifier.padding(bottom = 4.dp))
            }

            15 -> {
                UiComponents.SectionHeader(title = "Tools", subtitle = "Everything a trader needs in one place")
            }

            16 -> {
                ComposableHelpers.ListBanner(modifier = Modifier.padding(bottom = 4.dp))
            }

            17 -> {
                // The placeholder is inset 16 dp on each side and 4 dp above and below.
                ShimmerDrawer.shimmer(
                    modifier = Modifier.padding(
                        horizontal = 16.dp, vertical = 4.dp
                    )
                )
            }

            18 -> {
                Text("Open chart")
            }

            19 -> {
                ComposableHelpers.ListBanner(modifier = Modifier.padding(bottom = 4.dp))
            }

            else -> {
                // Body of a composed modifier that keeps rotating its content back and forth
                val transition = rememberInfiniteTransition(label = "wiggle")
                // Start and target are both 0f, so all motion comes from the keyframes; the value
                // is read inside the graphicsLayer block, so each frame updates the layer's
                // rotation without recomposing the caller.
                val rotation = transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(
                        keyframes {
                            // Within each 1000 ms cycle the angle moves from 0 to -8 degrees by
                            // 100 ms, to +8 by 200 ms and back to 0 by 300 ms.
                            durationMillis = 1000
                            -8f at 100
                            8f at 200
                            // After this keyframe the angle stays at 0 for the remaining 700 ms,
                            // giving a short shake followed by a pause before the cycle repeats.
                            0f at 300
                        }
                    ),
                    label = "rot"
                )
                (receiver as Modifier).graphicsLayer { rotationZ = rotation.value }
            }
        }
    }
}
