/*
 * Draws one dashboard section either as a heatmap of market tiles or as a list of upcoming
 * calendar events, chosen by mode. The untyped items list is cast to the element type that matches
 * the mode, so callers must pass HeatTile elements for mode 0 and CalendarEvent elements
 * otherwise. Heatmap tiles are laid out four per row and tinted by their 24h change, and each tile
 * opens its own detail route. Every calendar row opens the same calendar screen.
 */
package app.scanner.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.promo.UiComponents.formatUtcDate
import app.theme.AppColors
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.HeatTile
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

/**
 * The caller supplies the items, the mode and the NavController used for all taps.
 */
class SectionContent(
    val items: List<*>,
    val navController: NavController,
    val mode: Int,    // 0 = heatmap, otherwise calendar
) {
    /**
     * Being an invoke operator, an instance is called like a function with the enclosing column
     * scope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (mode == 0) {
            // HEATMAP
            @Suppress("UNCHECKED_CAST")
            val tiles : List<HeatTile> = items as List<HeatTile>
            // chunked(4) turns 10 tiles into rows of 4, 4 and 2; an empty list gives no rows and
            // draws nothing.
            val rows : List<List<HeatTile>> = tiles.chunked(4)
            for (row in rows) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp), horizontalArrangement = Arrangement.spacedBy(
                        6.dp
                    )
                ) {
                    for (t in row) {
                        // Tile opacity grows with the size of the 24h move, capped at 10%
                        val intensity : Float =
                            min(
                                abs(t.change24h),
                                10.0
                            ).toFloat() / 10f
                        // A change of exactly 0.0 counts as positive.
                        val tileColor : Color = if (t.change24h >= 0.0) AppColors.Positive else AppColors.Negative
                        // For a change of -4.2, intensity is 0.42 and alpha is 0.42 × 0.6 + 0.18 =
                        // 0.432 on the negative color; a change of 15 is capped, giving alpha
                        // 0.78, and a change of 0 gives the floor of 0.18.
                        Box(
                            modifier = Modifier.weight(1f).aspectRatio(1.45f).clip(
                                RoundedCornerShape(
                                    10.dp
                                )
                            ).background(
                                tileColor.copy(
                                    alpha = intensity * 0.6f + 0.18f
                                )
                            ).clickable(onClick = COMPOSABLE@{
                                // Uri.encode escapes the symbol, so characters such as a slash
                                // cannot split the route into extra path segments.
                                navController.navigate("detail/crypto/" + Uri.encode(t.symbol))
                            }),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    t.base,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1
                                )
                                Text(
                                    String.format(Locale.US, "%+.1f%%", t.change24h),
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                    // A short final row is padded with weighted spacers, so a row of 2 tiles gets
                    // 2 spacers and its tiles keep the same width as tiles in full rows.
                    repeat(
                        4 - row.size,
                        { Spacer(Modifier.weight(1f)) })
                }
            }
        } else {
            // CALENDAR
            @Suppress("UNCHECKED_CAST")
            val events : List<CalendarEvent> = items as List<CalendarEvent>
            // The loop below draws nothing for an empty list, so this message is the only content
            // in that case.
            if (events.isEmpty()) {
                Text(
                    "No high-impact events in the next days.",
                    color = AppColors.TextSecondary
                )
            }
            for (e in events) {
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(
                        onClick = COMPOSABLE@{
                            // Rows do not pass any event data, so every row leads to the same
                            // calendar route.
                            navController.navigate("calendar")
                        }).padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 8dp box clipped with a 4dp corner radius becomes a circle, and every
                    // event uses the negative color.
                    Box(
                        Modifier.size(8.dp).clip(
                            RoundedCornerShape(
                                4.dp
                            )
                        ).background(AppColors.Negative)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        e.currency,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.width(44.dp)
                    )
                    // Weight 1 gives the title all width left over after the currency and time, so
                    // long titles are cut with an ellipsis instead of pushing the time off the
                    // row.
                    Text(
                        e.title,
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        formatUtcDate("EEE HH:mm", e.time) + " UTC",
                        fontSize = 12.sp,
                        color = AppColors.TextSecondary
                    )
                }
            }
        }
    }
}
