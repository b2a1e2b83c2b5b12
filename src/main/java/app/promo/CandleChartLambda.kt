/*
 * Holds two callable classes: one draws a price candle chart into a Compose DrawScope, the other
 * fills a LazyColumn with the alerts feed. The chart takes its vertical range from the candle rows
 * (index 2 as the top, index 3 as the bottom) and from the leading zones, pads it by 6%, and maps
 * every price through the local priceToY into the upper price area. Layers are drawn in a fixed
 * order: grid, zones, Fibonacci, pivots, candles, overlays, last price, volume. Later layers paint
 * over earlier ones. The list builder emits its items in a fixed order, gated by page.limit and
 * isLoadingMore.
 */
package app.promo

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syririx.scanner.data.model.AlertsPage
import com.syririx.scanner.data.model.Fibonacci
import com.syririx.scanner.data.model.Zones
import app.theme.AppColors
import app.alert.AlertContext
import kotlinx.coroutines.CoroutineScope
import app.promo.UiComponents.formatCryptoPrice as fmt

// Converts a dp value to pixels in this draw scope.
private fun androidx.compose.ui.graphics.drawscope.DrawScope.toPx(value: Float): Float = value.dp.toPx()

/** Candle chart drawing: price grid, zones, Fibonacci, pivots, candles, overlays, last price and volume. */
class CandleChartLambda(
    val options: ChartOptions, val candles: List<List<Any?>>, val zones: Zones?,
    val textMeasurer: TextMeasurer, val axis: TextStyle,
    val fib: Fibonacci?, val pivots: Map<String, Any?>?,
    val ema: List<Double>, val bb: List<Double>,
) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    // Needs at least one candle row: maxOf, minOf and last() throw on an empty list. Indices 1 to
    // 4 of every row must hold Numbers, or a ClassCastException is thrown.
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val leftPad = 54f
        // The 54dp strip is kept on the right, because grid, last-price and axis labels are drawn
        // at x = w + 4dp.
        val w = scope.size.width - scope.toPx(leftPad)
        val hgt = scope.size.height
        // Reserve a band at the bottom of the drawn price area for the volume bars.
        val volH = if (options.showVolume) hgt * 0.18f else 0f
        // For example, a height of 500px with volume shown gives volH 90 and priceH 410.
        val priceH = hgt - volH
        var max = candles.maxOf { (it[2] as Number).toDouble() }
        var min = candles.minOf { (it[3] as Number).toDouble() }
        if (options.showZones && zones != null) {
            zones.supports.take(2).forEach { val vv = it.price; max = maxOf(max, vv); min = minOf(min, vv) }
            zones.resistances.take(2).forEach { val vv = it.price; max = maxOf(max, vv); min = minOf(min, vv) }
        }
        // Example: min 100 and max 200 give pad 6, so the range becomes 94..206, a width of 112.
        val pad = (max - min) * 0.06; max += pad; min -= pad
        // The floor keeps the division in priceToY finite when every price is equal and the pad is
        // zero.
        val range = maxOf(max - min, 1e-12)
        // min maps to priceH (the bottom of the price area) and max maps to 0. With priceH 410 and
        // range 94..206, a price of 150 gives 410 * (1 - 0.5) = 205.
        fun priceToY(p: Double) = (priceH * (1.0 - (p - min) / range)).toFloat()
        // Horizontal price grid + right-edge axis labels.
        for (ii in 0..4) {
            // Gives five evenly spaced levels at 0, 25, 50, 75 and 100% of the padded range.
            val pv = min + range * ii / 4
            val yv = priceToY(pv)
            scope.drawLine(AppColors.grid.copy(alpha = 0.35f), Offset(0f, yv), Offset(w, yv), strokeWidth = 1f)
            scope.drawText(textMeasurer, fmt(pv), Offset(w + scope.toPx(4f), yv - scope.toPx(6f)), axis)
        }
        if (options.showZones && zones != null) {
            zones.supports.take(3).forEach { scope.drawZoneBars(it.low, it.high, it.price, ::priceToY, w, AppColors.up) }
            zones.resistances.take(3).forEach { scope.drawZoneBars(it.low, it.high, it.price, ::priceToY, w, AppColors.down) }
        }
        if (options.showFibonacci && fib != null) {
            // Needs exactly two entries. The rectangle uses the smaller y and the absolute height,
            // so the order of the two bounds does not matter.
            if (fib.goldenZone.size == 2) {              // shade the golden zone
                val gy1 = priceToY(fib.goldenZone[1]); val gy2 = priceToY(fib.goldenZone[0])
                scope.drawRect(AppColors.accent.copy(alpha = 0.1f), Offset(0f, minOf(gy1, gy2)), Size(w, kotlin.math.abs(gy2 - gy1)))
            }
            fib.levels.filter { it.kind == "retracement" }.forEach { lv ->
                val yv = priceToY(lv.price)
                // Levels that map above the top or into the volume band are skipped, along with
                // their labels.
                if (yv in 0f..priceH) {
                    scope.drawLine(
                        AppColors.accent.copy(alpha = 0.7f), Offset(0f, yv), Offset(w, yv), strokeWidth = 1.2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f)),
                    )
                    scope.drawText(textMeasurer, lv.label, Offset(scope.toPx(4f), yv - scope.toPx(11f)), axis.copy(color = AppColors.accent))
                }
            }
        }
        if (options.showPivots && pivots != null) {
            for ((k, anyV) in pivots) {
                // Each pivot value must be a Number. Keys starting with R take the down colour,
                // keys starting with S the up colour, and any other key the neutral colour.
                val pv = (anyV as Number).toDouble(); val yv = priceToY(pv)
                if (yv !in 0f..priceH) continue
                val lc = if (k.startsWith("R")) AppColors.down else if (k.startsWith("S")) AppColors.up else AppColors.neutral
                scope.drawLine(
                    lc.copy(alpha = 0.6f), Offset(0f, yv), Offset(w, yv), strokeWidth = 1f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 6f)),
                )
                // The pivot label sits 22dp left of the axis strip, inside the plot.
                scope.drawText(textMeasurer, k, Offset(w - scope.toPx(22f), yv - scope.toPx(11f)), axis.copy(color = lc))
            }
        }
        // Each candle gets an equal slot. For example, w = 600px with 100 candles gives step 6 and
        // body 3.72. Narrow slots still get a 1px body.
        val step = w / candles.size; val body = maxOf(1f, step * 0.62f)

        candles.forEachIndexed { idx, c ->           // candle wicks and bodies
            val cx = idx * step + step / 2
            // A row counts as up when index 4 is at least index 1, so a flat candle uses the up
            // colour.
            val up = (c[4] as Number).toDouble() >= (c[1] as Number).toDouble()
            val col = if (up) AppColors.up else AppColors.down
            // The wick spans index 2 to index 3 at 12% of the slot width, with a minimum of 1px.
            scope.drawLine(col, Offset(cx, priceToY((c[2] as Number).toDouble())),
                Offset(cx, priceToY((c[3] as Number).toDouble())), strokeWidth = maxOf(1f, step * 0.12f))
            val top = priceToY(maxOf((c[1] as Number).toDouble(), (c[4] as Number).toDouble()))
            val bot = priceToY(minOf((c[1] as Number).toDouble(), (c[4] as Number).toDouble()))
            // The height is floored at 1px so a candle whose indices 1 and 4 are equal still shows
            // a body.
            scope.drawRect(col, Offset(cx - body / 2, top), Size(body, maxOf(1f, bot - top)))
        }
        if (options.showOverlays) {                                 // line overlays
            // Both series get the same step as the candles.
            scope.drawLineChart(ema, ::priceToY, step, AppColors.accent)
            scope.drawLineChart(bb, ::priceToY, step, AppColors.secondary)
        }
        // The last row's index 4 gives a dashed full-width line and an accent-coloured tag in the
        // axis strip.
        val last = (candles.last()[4] as Number).toDouble()     // last price line + axis tag
        val yl = priceToY(last)
        scope.drawLine(
            AppColors.accent, Offset(0f, yl), Offset(w, yl), strokeWidth = 1f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(3f, 4f)),
        )
        scope.drawText(textMeasurer, fmt(last), Offset(w + scope.toPx(4f), yl - scope.toPx(6f)), axis.copy(color = AppColors.accent))

        // Volume bars along the bottom, tinted by the candle direction.
        if (options.showVolume) {
            // Rows with fewer than six entries count as volume 0.
            val vols = candles.map { (it.getOrElse(5) { 0.0 } as Number).toDouble() }
            // Falls back to 1.0 when there are no volumes or all are zero, so the division below
            // stays finite.
            val maxV = vols.maxOrNull()?.takeIf { it > 0.0 } ?: 1.0
            candles.forEachIndexed { idx, c ->
                val v = (c.getOrElse(5) { 0.0 } as Number).toDouble()
                // Bars are scaled to volH minus 4px. With volH 90, a volume at half of maxV gives
                // 43px.
                val barH = (v / maxV * (volH - 4f)).toFloat()
                val cx = idx * step + step / 2
                val up = (c[4] as Number).toDouble() >= (c[1] as Number).toDouble()
                val col = if (up) AppColors.up.copy(alpha = 0.45f) else AppColors.down.copy(alpha = 0.45f)
                // Bars grow upward from the bottom edge, staying inside the band below priceH.
                scope.drawRect(col, Offset(cx - body / 2, hgt - barH), Size(body, barH))
            }
        }
    }
}

/** Alerts feed LazyColumn content. */
class AlertsListLambda(
    val page: AlertsPage, val isLoadingMore: MutableState<Boolean>,
    val loadMoreState: StateHolder, val context: Context,
    val selected: MutableState<*>, val nav: NavController,
    val scope: CoroutineScope, val alertContext: AlertContext,
    val onChange: Any?,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Everything counts as loaded once page.limit reaches 10000. This also hides the sentinel
        // below.
        val loadedAll = page.limit >= 10000
        if (loadedAll) {
            listScope.item {
                Text(
                    "All alerts loaded",
                    style = AppStyles.caption.copy(color = AppColors.neutral, textAlign = TextAlign.Center),
                    modifier = Modifier.padding(14.dp).fillMaxWidth(),
                )
            }
        }
        // This hint item is emitted on every call, even when loadedAll is true.
        listScope.item {
            Text(
                "Tap the last row to load more",
                style = AppStyles.caption.copy(color = AppColors.neutral, textAlign = TextAlign.Center),
                modifier = Modifier.padding(14.dp).fillMaxWidth(),
            )
        }

        // The sentinel is present only while no load is in progress and more can be loaded.
        if (!isLoadingMore.value && !loadedAll) {
            listScope.item {
                NextPageSentinel(loadMoreState, context)
            }
        }
        // An empty alert list shows EmptyState in place of the feed.
        if (page.alerts.isEmpty()) {
            listScope.item {
                EmptyState(selected)
            }
        } else {
            listScope.item {
                EntriesFeed(
                    page.alerts,
                    nav,
                    scope,
                    alertContext,
                    context,
                    onChange,
                )
            }
        }
        // The events feed is added only when there are events.
        if (page.events.isNotEmpty()) {
            listScope.item {
                IntelligenceEventFeed(
                    page.events,
                    scope,
                    alertContext,
                    onChange,
                    page,
                    nav,
                )
            }
        }
        // The footer is always the last item emitted.
        listScope.item { BackfillStatusFooter(page) }
    }
}
