/*
 * Renders one of two Compose fragments from a shared ContentHolder and a MutableState<String> that
 * holds the chosen payment id. Variant 0 prints the chosen display text with a muted "change"
 * suffix. Other variants read the holder's content as AppConfig and draw one row per payment
 * method. Clicking a row writes that method's id into the state, which recomposes the rows so the
 * highlight and check mark move to it. The holder's content must be null or of the type the
 * variant casts it to.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.scanner.icons.CheckIcon
import app.scanner.state.ContentHolder
import app.scanner.state.content
import app.theme.AppColors
import com.syririx.scanner.data.model.AppConfig
import com.syririx.scanner.data.model.Detail

/**
 * Variant 0 is the label of the outlined "change" button; any other variant lists the payment methods.
 */
class PaymentSectionContent(
    private val detail: ContentHolder,
    private val topic: MutableState<String>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // The variant is fixed at construction, so an instance always renders the same branch, and
        // every value other than 0 takes the list branch.
        when (variant) {
            0 -> {
                // show chosen value, falling back to the selected topic
                val display = (detail.content as Detail?)?.analysis?.display ?: topic.value
                Text(display, fontWeight = FontWeight.SemiBold)
                Text("  change", color = AppColors.TextMuted, fontSize = 12.sp)
            }
            else -> {
                // A non-null content that is not an AppConfig makes this cast throw. A null
                // content means nothing is loaded yet: it gives an empty list and the loading text
                // below.
                val config = detail.content as AppConfig?
                val list = config?.paymentMethods ?: emptyList()
                list.forEach { method ->
                    val selected = topic.value == method.id
                    // Modifier order matters here. The vertical padding comes before clip, so the
                    // gap lies outside the rounded shape. The background follows clip, so the fill
                    // is rounded. The final 14dp padding insets the content inside the clickable,
                    // tinted area.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) AppColors.Accent.copy(alpha = 0.14f) else AppColors.Surface)
                            .clickable { topic.value = method.id }
                            .padding(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only an asset exactly equal to "BTC" gets the ₿ glyph in the accent
                        // colour. Every other value, including "btc", gets ₮ in the positive
                        // colour.
                        val isBtc = method.asset == "BTC"
                        Text(
                            if (isBtc) "₿" else "₮",
                            color = if (isBtc) AppColors.Accent else AppColors.Positive,
                            fontSize = 22.sp,
                        )
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) lets the label take the remaining row width, which pushes the
                        // check icon to the right edge.
                        Text(method.label, Modifier.weight(1f), fontWeight = FontWeight.Medium)
                        // Selection is a plain id comparison, so methods that share an id are
                        // highlighted together.
                        if (selected) {
                            Icon(CheckIcon(), contentDescription = null, tint = AppColors.Accent)
                        }
                    }
                }
                // The text appears only while the config is null. A loaded config with no methods
                // shows neither rows nor this text.
                if (config == null) {
                    Text("Loading payment options…", color = AppColors.TextMuted)
                }
            }
        }
    }
}
