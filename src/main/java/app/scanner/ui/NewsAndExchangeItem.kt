/*
 * Draws one lazy-list row from a shared list, picked by index and cast according to the kind fixed
 * at construction. News rows are a rounded, clickable column showing the title, a source label and
 * a timestamp with its relative age. Exchange rows derive an accent colour from the exchange's
 * colour string and hand drawing to ExchangeCardRenderer inside a card button. The index must be
 * within the list, and the element there must match the kind, or the cast throws.
 */
package app.scanner.ui

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.MarkReadAction
import app.theme.AppColors
import com.syririx.scanner.data.model.Exchange
import com.syririx.scanner.data.model.NewsItem

// kind 0 renders a news item, any other kind an exchange card
internal class NewsAndExchangeItem(
    private val items: List<Any?>,
    private val context: Context,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // A null element or one of another type fails this non-null cast with an
                // exception.
                val item = items[index] as NewsItem
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(AppColors.surface)
                        .clickable(onClick = remember(context, item) { MarkReadAction(context, 5, item) })
                        .padding(14.dp),
                ) {
                    Text(
                        item.title,
                        fontWeight = FontWeight.Medium,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        app.promo.UiComponents.renderPlanLabel(
                            item.source,
                            AppColors.primary,
                        )
                        Spacer(Modifier.width(8.dp))
                        // The label joins the formatted publish date, the literal text " UTC · "
                        // and the relative age from timeAgo, all from the same publishedAt value.
                        Text(
                            app.promo.UiComponents.formatUtcDate("EEE d MMM, HH:mm", item.publishedAt) +
                                " UTC · " +
                                app.promo.UiComponents.timeAgo(item.publishedAt),
                            color = AppColors.muted,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            else -> {
                val e = items[index] as Exchange
                // Any failure to parse, such as a malformed or unsupported colour string, is
                // caught, and the theme's primary colour is used instead. Inside the catch block,
                // e names the exception, not the exchange.
                val accent = try {
                    ComposeColor(Color.parseColor(e.color))
                } catch (e: Throwable) {
                    AppColors.primary
                }
                app.promo.UiComponents.renderCardButton(null) {
                    // The renderer draws into the card button's content scope, passed as this.
                    ExchangeCardRenderer(context, e, accent).render(this)
                }
            }
        }
    }
}
