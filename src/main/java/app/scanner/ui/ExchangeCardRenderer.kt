/*
 * Draws one exchange's card inside a column: a header row with an initial tile, the name, the fee
 * line and an optional badge, then feature chips and a full-width sign-up button. The chip row and
 * the button label are both drawn by ExchangeContentLambda, picked by kind 0 and kind 1. The
 * button passes the context and the exchange to openExchangeSignUp when clicked.
 */
package app.scanner.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.promo.UiComponents
import com.syririx.scanner.data.model.Exchange

class ExchangeCardRenderer(
    private val context: Context,
    private val exchange: Exchange,
    private val accentColor: Color,
) {
    @Composable
    fun render(scope: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tile is a 44dp rounded square tinted with the accent at 18% alpha, so the letter
            // drawn in the full accent color stands out against it.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(accentColor.copy(alpha = 0.18f)),
                contentAlignment = Alignment.Center,
            ) {
                // take(1) yields the first character, or an empty string when the name is empty,
                // which leaves the tile blank.
                Text(
                    exchange.name.take(1),
                    color = accentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.width(12.dp))
            // Weight 1 gives the name column all width left after the tile, spacer and badge,
            // which pushes the badge to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    exchange.name,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    exchange.feeHighlight,
                    color = AppColors.secondaryText,
                    fontSize = 13.sp,
                )
            }
            // A badge that is empty or only whitespace draws no label at all.
            if (exchange.badge.isNotBlank()) {
                UiComponents.renderPlanLabel(exchange.badge, AppColors.badgeColor)
            }
        }
        Spacer(Modifier.height(8.dp))
        // The chips wrap onto new lines as needed, with 6dp gaps both across and down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) { ExchangeContentLambda(0, exchange)(this) }
        Spacer(Modifier.height(10.dp))
        OutlinedButton(
            onClick = { openExchangeSignUp(context, exchange) },
            modifier = Modifier.fillMaxWidth(),
        ) { ExchangeContentLambda(1, exchange)(this) }
    }
}
