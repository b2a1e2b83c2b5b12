/*
 * Draws one row of a lazy list. The kind value, fixed at construction, decides how the entry at
 * the given index is cast and drawn: as a quote card, a journal trade row or a funding row. Each
 * row navigates to a route built from its own data when clicked.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.syririx.scanner.data.local.JournalTrade
import com.syririx.scanner.data.model.FundingRow
import com.syririx.scanner.data.model.Quote
import java.util.Locale
import app.theme.AppColors
import app.promo.UiComponents.formatDecimal
import app.promo.UiComponents.formatMarketPrice
import app.promo.UiComponents.formatPrice
import app.promo.UiComponents.renderPlanLabel
import app.promo.UiComponents.formatUtcDate
import app.promo.UiComponents.renderChangeText
import app.promo.UiComponents.formatCompactNumber

/**
 * Row content for lazy lists of quotes, journal trades and funding rows, selected by [kind].
 */
class ItemContentRenderer(
  private val items: List<Any>,
  private val navController: NavController,
  private val kind: Int,
) {
  /**
   * This is a member extension, so callers need both this renderer and a LazyItemScope in scope.
   * The index must lie within items, and every entry must be of the type that kind expects, or the
   * cast below throws.
   */
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    when (kind) {
      0 -> {
        val quote = items[index] as Quote
        // The card is fixed at 132 dp wide, so it suits a horizontal list. The symbol is
        // URI-encoded and the market is not, so a symbol such as BTC/USD becomes BTC%2FUSD and
        // cannot split the route.
        Column(
          modifier = Modifier
            .width(132.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.Card)
            .clickable { navController.navigate("detail/" + quote.market + "/" + Uri.encode(quote.symbol)) }
            .padding(12.dp),
        ) {
          Text(
            text = quote.display,
            color = AppColors.Neutral,
            fontSize = 12.sp,
            maxLines = 1,
          )
          Text(
            text = formatMarketPrice(quote.market, quote.price, quote.symbol),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
          renderChangeText(quote.change24h, MaterialTheme.typography.bodySmall)
        }
      }
      1 -> {
        val trade = items[index] as JournalTrade
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("trade/${trade.id}") }
            .padding(vertical = 10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Column(modifier = Modifier.weight(1f)) {
            Row(
              verticalAlignment = Alignment.CenterVertically,
            ) {
              // Locale.ROOT keeps upper-casing the same on every device locale.
              Text(
                text = trade.symbol.uppercase(Locale.ROOT),
                fontWeight = FontWeight.SemiBold,
              )
              Spacer(Modifier.width(6.dp))
              // The match is case-sensitive: only the exact value "BUY" is coloured positive, and
              // any other side, including "buy", is coloured negative.
              renderPlanLabel(
                text = trade.side,
                color = if (trade.side == "BUY") AppColors.Positive else AppColors.Negative,
              )
              if (!trade.strategy.isBlank()) {
                Spacer(Modifier.width(6.dp))
                renderPlanLabel(
                  text = trade.strategy,
                  color = AppColors.Neutral,
                )
              }
            }
            // For example, an emotion of "calm" appends " · calm" after the date, while a blank
            // emotion appends nothing.
            val emotionSuffix = if (trade.emotion.isBlank()) "" else " · ${trade.emotion}"
            Text(
              text = "${formatUtcDate("d MMM yyyy, HH:mm", trade.openedAt)}$emotionSuffix",
              color = AppColors.Neutral,
              fontSize = 12.sp,
            )
          }
          val pnl = trade.pnl
          Column(horizontalAlignment = Alignment.End) {
            // An open trade shows OPEN even if a pnl is set. A closed trade with a null pnl shows
            // nothing here. A pnl of zero counts as a gain: it gets the + prefix and the positive
            // colour.
            when {
              !trade.isClosed -> renderPlanLabel(
                text = "OPEN",
                color = AppColors.Warning,
              )
              pnl != null -> Text(
                text = "${if (pnl >= 0) "+" else ""}${formatDecimal(pnl, 2)}",
                color = if (pnl >= 0) AppColors.Positive else AppColors.Negative,
                fontWeight = FontWeight.SemiBold,
              )
            }
            // This line is drawn for open and closed trades alike. The %+ flag forces a sign, so
            // 1.5 gives "+1.50R" and -0.25 gives "-0.25R". Locale.US keeps the decimal point a
            // dot.
            trade.rMultiple?.let { r ->
              Text(
                text = String.format(Locale.US, "%+.2fR", r),
                color = AppColors.Neutral,
                fontSize = 12.sp,
              )
            }
          }
        }
        // The divider sits below the Row in the same item, so each trade entry carries its own
        // separator.
        HorizontalDivider()
      }
      else -> {
        // Any kind other than 0 or 1 lands here.
        val row = items[index] as FundingRow
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("detail/crypto/" + Uri.encode(row.symbol)) }
            .padding(vertical = 10.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Column(modifier = Modifier.weight(1f)) {
            Text(
              text = row.display,
              fontWeight = FontWeight.SemiBold,
            )
            Text(
              text = formatPrice(row.price),
              color = AppColors.Neutral,
              fontSize = 12.sp,
            )
          }
          // The rate is scaled by 100 for display as a percent, so 0.0001 becomes 0.01 and shows
          // "0.0100%". The colour is warning above 0.03 (for example, 0.0005 gives 0.05), positive
          // from 0 to 0.03, and negative below 0.
          val rate = row.fundingRate * 100
          Text(
            text = String.format(Locale.US, "%.4f%%", rate),
            modifier = Modifier.width(80.dp),
            color = if (rate > 0.03) AppColors.Warning else if (rate >= 0.0) AppColors.Positive else AppColors.Negative,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
          )
          Column(
            modifier = Modifier.width(96.dp),
            horizontalAlignment = Alignment.End,
          ) {
            // A missing open-interest value shows a dash so the 96 dp column keeps its place.
            Text(
              text = row.openInterestUsd?.let { "$${formatCompactNumber(it)}" } ?: "—",
              fontSize = 13.sp,
            )
            // Unlike the funding rate, this value is not scaled, so 3.456 prints as "+3.5%". The
            // line is omitted when the value is null.
            row.oiChange24h?.let { change ->
              Text(
                text = String.format(Locale.US, "%+.1f%%", change),
                color = if (change >= 0.0) AppColors.Positive else AppColors.Negative,
                fontSize = 12.sp,
              )
            }
          }
        }
        HorizontalDivider()
      }
    }
  }
}
