// Part of the local backend stand-in: candles made from each seeded instrument by a fixed formula of time, and the
// indicators, scores, levels and scans computed from them.
package server

import com.syririx.scanner.data.model.Analysis
import com.syririx.scanner.data.model.Breakdown
import com.syririx.scanner.data.model.Detail
import com.syririx.scanner.data.model.FibLevel
import com.syririx.scanner.data.model.Fibonacci
import com.syririx.scanner.data.model.FuturesInfo
import com.syririx.scanner.data.model.Liquidity
import com.syririx.scanner.data.model.MtfEntry
import com.syririx.scanner.data.model.Pattern
import com.syririx.scanner.data.model.PremiumDiscount
import com.syririx.scanner.data.model.ScanItem
import com.syririx.scanner.data.model.Smc
import com.syririx.scanner.data.model.SmcStructure
import com.syririx.scanner.data.model.SmcZone
import com.syririx.scanner.data.model.SrCheck
import com.syririx.scanner.data.model.StructureEvent
import com.syririx.scanner.data.model.Sweep
import com.syririx.scanner.data.model.Zone
import com.syririx.scanner.data.model.Zones
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/** A seeded instrument: symbol, market, display name, name, base price, daily volatility, hourly volume, free. */
class Inst(val s: String, val m: String, val d: String, val n: String, val p: Double, val v: Double, val vol: Double, val free: Boolean)

/** One bar: start time (ms), open, high, low, close, volume. */
class Bar(val t: Long, val o: Double, val h: Double, val l: Double, val c: Double, val v: Double)

/**
 * Produces all market data from a formula of the clock, with no feed behind it. priceAt sums five
 * sine waves with phases taken from the symbol's hash, plus per-minute noise, and bars samples
 * that price seven times per bar. Every indicator, score, zone, SMC level, pattern and futures
 * figure is then computed from those bars. The same clock reading therefore always gives the same
 * answers, and the still-open bar changes as the clock moves.
 */
class Market(val instruments: List<Inst>, private val clock: () -> Long) {

    fun find(symbol: String): Inst =
        instruments.firstOrNull { it.s.equals(symbol, true) || it.d.equals(symbol, true) }
            ?: fail(404, "not_found", "Unknown symbol $symbol")

    fun inMarket(market: String) = instruments.filter { market.isBlank() || it.m == market }

    /** Price at time [t]: slow waves of several periods with phases from the symbol, plus a fixed ripple per minute. */
    fun priceAt(i: Inst, t: Long): Double {
        val h = i.s.hashCode()
        val days = t / DAY.toDouble()
        var x = 0.0
        for ((k, period) in PERIODS.withIndex()) {
            val phase = ((h shr (k * 5)) and 31) / 31.0 * 2 * PI
            x += sin(2 * PI * days / period + phase) * sqrt(period) / 3
        }
        x += noise(h, t / 60_000) * 0.04
        return i.p * exp(i.v * x)
    }

    fun price(i: Inst) = priceAt(i, clock())

    fun change24h(i: Inst): Double {
        val now = clock()
        return (priceAt(i, now) / priceAt(i, now - DAY) - 1) * 100
    }

    /** The last [n] bars of [tf] ending with the bar still open now. */
    fun bars(i: Inst, tf: String, n: Int = 200): List<Bar> {
        val ms = tfMs(tf)
        val now = clock()
        val last = now / ms * ms
        return (n - 1 downTo 0).map { k ->
            val start = last - k * ms
            val end = min(start + ms, now)
            val samples = (0..6).map { priceAt(i, start + (end - start) * it / 6) }
            val o = samples.first()
            val c = samples.last()
            // Wicks reach past the sampled prices by a noise-based amount scaled to the bar
            // length, so high and low do not follow any finer price path.
            val wick = abs(noise(i.s.hashCode() + 7, start / ms)) * i.v * o * sqrt(ms / DAY.toDouble()) * 0.3
            // An instrument seeded with vol <= 0 gets zero volume on every bar, which analysis
            // then treats as having no volume (hasVolume is false).
            val vol = if (i.vol <= 0) 0.0
            else i.vol * ms / 3_600_000.0 * (1 + 0.5 * abs(noise(i.s.hashCode() + 3, start / ms)) + 40 * abs(c / o - 1) / i.v)
            Bar(start, o, samples.max() + wick, samples.min() - wick, c, vol)
        }
    }

    // ── indicators ────────────────────────────────────────────────
    fun ema(x: DoubleArray, n: Int): DoubleArray {
        val out = DoubleArray(x.size)
        val k = 2.0 / (n + 1)
        for (j in x.indices) out[j] = if (j == 0) x[0] else x[j] * k + out[j - 1] * (1 - k)
        return out
    }

    fun rsi(c: DoubleArray, n: Int = 14): Double {
        var up = 0.0
        var down = 0.0
        for (j in 1 until c.size) {
            val d = c[j] - c[j - 1]
            val g = max(d, 0.0)
            val l = max(-d, 0.0)
            if (j <= n) { up += g / n; down += l / n } else { up = (up * (n - 1) + g) / n; down = (down * (n - 1) + l) / n }
        }
        return if (down == 0.0) 100.0 else 100 - 100 / (1 + up / down)
    }

    fun atr(b: List<Bar>, n: Int = 14): Double {
        var a = 0.0
        for (j in 1 until b.size) {
            val tr = maxOf(b[j].h - b[j].l, abs(b[j].h - b[j - 1].c), abs(b[j].l - b[j - 1].c))
            a = if (j <= n) a + tr / n else (a * (n - 1) + tr) / n
        }
        return a
    }

    /** Swing points: bars whose high (or low) is the extreme of two bars on each side. */
    fun swings(b: List<Bar>, high: Boolean): List<Pair<Int, Double>> = (2 until b.size - 2).filter { j ->
        (j - 2..j + 2).all { if (high) b[it].h <= b[j].h else b[it].l >= b[j].l }
    }.map { it to if (high) b[it].h else b[it].l }

    // ── analysis ──────────────────────────────────────────────────
    fun analysis(i: Inst, tf: String, withHigher: Boolean = true): Analysis {
        val b = bars(i, tf)
        val c = b.map { it.c }.toDoubleArray()
        val price = c.last()
        val e9 = ema(c, 9).last()
        val e21 = ema(c, 21).last()
        val e50 = ema(c, 50).last()
        val e200 = ema(c, 200).last()
        val macdLine = ema(c, 12).zip(ema(c, 26)) { a, z -> a - z }.toDoubleArray()
        val macdHist = macdLine.last() - ema(macdLine, 9).last()
        val prevHist = macdLine[macdLine.size - 2] - ema(macdLine, 9).let { it[it.size - 2] }
        val r = rsi(c)
        val k = stoch(b, 0)
        val d = (stoch(b, 0) + stoch(b, 1) + stoch(b, 2)) / 3
        val a = atr(b)
        val hasVolume = i.vol > 0
        val recent = b.takeLast(21)
        val relVol = if (hasVolume) recent.last().v / (recent.dropLast(1).sumOf { it.v } / 20) else 1.0
        val upVol = recent.filter { it.c >= it.o }.sumOf { if (hasVolume) it.v else 1.0 }
        val buyPressure = upVol / recent.sumOf { if (hasVolume) it.v else 1.0 }
        val highs = swings(b, true)
        val lows = swings(b, false)
        val structure = when {
            highs.size < 2 || lows.size < 2 -> "range"
            highs.last().second > highs[highs.size - 2].second && lows.last().second > lows[lows.size - 2].second -> "uptrend"
            highs.last().second < highs[highs.size - 2].second && lows.last().second < lows[lows.size - 2].second -> "downtrend"
            else -> "range"
        }
        val prev20 = b.dropLast(1).takeLast(20)
        val hi20 = prev20.maxOf { it.h }
        val lo20 = prev20.minOf { it.l }
        val trend = 50 + listOf(price > e21, e9 > e21, e21 > e50, e50 > e200).sumOf { (if (it) 12.5 else -12.5) }
        val momentum = clamp(50 + (r - 50) * 1.2 + (if (macdHist > 0) 10 else -10) + (k - 50) * 0.2)
        val volume = if (hasVolume) clamp(50 + (relVol - 1) * 25 * (if (b.last().c >= b.last().o) 1 else -1)) else null
        val struct = when (structure) { "uptrend" -> 80.0; "downtrend" -> 20.0; else -> 50.0 }
        val breakout = when {
            price > hi20 -> 85.0
            price < lo20 -> 15.0
            else -> 30 + 40 * (price - lo20) / (hi20 - lo20).coerceAtLeast(1e-12)
        }
        val higher = HIGHER[tf]?.takeIf { withHigher }?.let { analysis(i, it, false).score }
        val parts = listOfNotNull(trend * 0.3, momentum * 0.25, struct * 0.15, breakout * 0.15, (higher ?: 50) * 0.15)
        val score = if (volume != null) (parts.sum() * 0.9 + volume * 0.1).roundToInt() else parts.sum().roundToInt()
        val signals = buildList {
            if (e9 > e21 && ema(c.copyOf(c.size - 1), 9).last() <= ema(c.copyOf(c.size - 1), 21).last()) add("EMA 9/21 bullish cross")
            if (e9 < e21 && ema(c.copyOf(c.size - 1), 9).last() >= ema(c.copyOf(c.size - 1), 21).last()) add("EMA 9/21 bearish cross")
            if (r < 30) add("RSI oversold") else if (r > 70) add("RSI overbought")
            if (macdHist > 0 && prevHist <= 0) add("MACD turned up") else if (macdHist < 0 && prevHist >= 0) add("MACD turned down")
            if (price > hi20) add("Breakout above 20-bar high") else if (price < lo20) add("Breakdown below 20-bar low")
            if (relVol > 2) add("Volume spike x${"%.1f".format(relVol)}")
            if (price > e200) add("Above EMA 200") else add("Below EMA 200")
        }
        val z = zones(b, a)
        return Analysis(
            symbol = i.s, market = i.m, display = i.d, tf = tf, price = price, change24h = change24h(i), score = score,
            label = label(score), breakdown = Breakdown(
                trend.roundToInt(), momentum.roundToInt(), volume?.roundToInt(), struct.roundToInt(), breakout.roundToInt(),
                higher ?: 50
            ),
            rsi = r, macdHist = macdHist, stochK = k, stochD = d, ema9 = e9, ema21 = e21, ema50 = e50, ema200 = e200,
            atr = a, atrPct = a / price * 100, relVolume = relVol, buyPressure = buyPressure, hasVolume = hasVolume,
            support = z.supports.firstOrNull()?.price ?: lo20, resistance = z.resistances.firstOrNull()?.price ?: hi20,
            structure = structure, signals = signals, higherTfScore = higher, updatedAt = clock(),
        )
    }

    private fun stoch(b: List<Bar>, back: Int): Double {
        val w = b.subList(b.size - 14 - back, b.size - back)
        val hh = w.maxOf { it.h }
        val ll = w.minOf { it.l }
        return if (hh == ll) 50.0 else (w.last().c - ll) / (hh - ll) * 100
    }

    fun scanItem(i: Inst, tf: String): ScanItem {
        val a = analysis(i, tf)
        return ScanItem(i.s, i.m, i.d, tf, a.price, a.change24h, a.score, a.label, a.signals, a.rsi, a.relVolume, a.updatedAt)
    }

    /** Swing levels grouped when closer than 0.6 ATR; supports below the price and resistances above, nearest first. */
    fun zones(b: List<Bar>, atr: Double): Zones {
        val price = b.last().c
        val levels = (swings(b, true) + swings(b, false)).map { it.second }.sorted()
        val groups = mutableListOf<MutableList<Double>>()
        for (x in levels) {
            if (groups.isNotEmpty() && x - groups.last().last() < atr * 0.6) groups.last().add(x) else groups.add(mutableListOf(x))
        }
        val zs = groups.map { Zone(it.average(), it.min() - atr * 0.2, it.max() + atr * 0.2) }
        return Zones(
            zs.filter { it.price < price }.sortedByDescending { it.price }.take(4),
            zs.filter { it.price > price }.sortedBy { it.price }.take(4),
        )
    }

    fun detail(i: Inst, tf: String, plan: String): Detail {
        val b = bars(i, tf)
        val a = analysis(i, tf)
        val z = zones(b, a.atr)
        val price = a.price
        val ns = z.supports.firstOrNull()
        val nr = z.resistances.firstOrNull()
        val sr = when {
            ns != null && price - ns.high <= a.atr * 0.5 -> SrCheck("at_support", "Price is testing support near ${fmt(ns.price)}.", ns, nr)
            nr != null && nr.low - price <= a.atr * 0.5 -> SrCheck("at_resistance", "Price is testing resistance near ${fmt(nr.price)}.", ns, nr)
            else -> SrCheck("between", "Price sits between support and resistance.", ns, nr)
        }
        return Detail(
            analysis = a, candles = b.takeLast(150).map { listOf(it.t.toDouble(), it.o, it.h, it.l, it.c, it.v) },
            fibonacci = fibonacci(b.takeLast(100)), zones = z, srCheck = sr, pivots = pivots(i),
            mtf = listOf("15m", "1h", "4h", "1d").associateWith { t -> analysis(i, t, false).score.let { MtfEntry(it, label(it)) } },
            futures = if (i.m == "crypto") futures(i) else null, plan = plan, smc = if (plan == "free") null else smc(b, a.atr),
            patterns = patterns(b),
        )
    }

    /**
     * Smart Money levels of [b]: the structure breaks of the swing points (a break with the trend is a BOS, against it a
     * CHoCH), the fair value gaps price has not come back to and the order blocks it has not closed through (newest
     * first), equal highs above and equal lows below the price (within 0.1 ATR), a sweep of the last swing by one of the
     * last three bars, and where price sits in the last swing range.
     */
    fun smc(b: List<Bar>, atr: Double): Smc {
        val price = b.last().c
        val highs = swings(b, true)
        val lows = swings(b, false)
        var trend = "range"
        var last: StructureEvent? = null
        val blocks = mutableListOf<Pair<SmcZone, Int>>()
        for (j in 1 until b.size) {
            // A swing is known two bars after it.
            val h = highs.lastOrNull { it.first + 2 < j }?.second
            val l = lows.lastOrNull { it.first + 2 < j }?.second
            val side = when {
                h != null && b[j].c > h && b[j - 1].c <= h -> "bullish"
                l != null && b[j].c < l && b[j - 1].c >= l -> "bearish"
                else -> continue
            }
            last = StructureEvent(if (trend == side || trend == "range") "BOS" else "CHoCH", side, if (side == "bullish") h!! else l!!)
            trend = side
            // The order block: the last candle against the break before it.
            (j - 1 downTo maxOf(0, j - 20)).firstOrNull { if (side == "bullish") b[it].c < b[it].o else b[it].c > b[it].o }
                ?.let { blocks += SmcZone(side, b[it].h, b[it].l, b[it].t) to it }
        }
        val later = { from: Int -> b.subList(from + 1, b.size) }
        val orderBlocks = blocks.filter { (z, k) -> later(k).none { if (z.side == "bullish") it.c < z.bottom else it.c > z.top } }
        val gaps = (2 until b.size).mapNotNull { j ->
            when {
                b[j].l > b[j - 2].h -> SmcZone("bullish", b[j].l, b[j - 2].h, b[j - 1].t) to j
                b[j].h < b[j - 2].l -> SmcZone("bearish", b[j - 2].l, b[j].h, b[j - 1].t) to j
                else -> null
            }
        }.filter { (z, j) -> later(j).none { if (z.side == "bullish") it.l <= z.bottom else it.h >= z.top } }
        // Swing levels of the last ten swings within 0.1 ATR of each other, as one level each; highs above the price,
        // lows below it.
        fun equal(points: List<Pair<Int, Double>>, above: Boolean): List<Double> {
            val groups = mutableListOf<MutableList<Double>>()
            for (x in points.takeLast(10).map { it.second }.sorted()) {
                if (groups.isNotEmpty() && x - groups.last().last() <= atr * 0.1) groups.last().add(x) else groups.add(mutableListOf(x))
            }
            return groups.filter { it.size > 1 }.map { it.average() }.filter { if (above) it > price else it < price }
        }
        val lastHigh = highs.lastOrNull { it.first < b.size - 3 }?.second
        val lastLow = lows.lastOrNull { it.first < b.size - 3 }?.second
        val recent = b.takeLast(3)
        val sweep = when {
            lastHigh != null && recent.any { it.h > lastHigh && it.c < lastHigh } -> Sweep("bearish", lastHigh, "Buy-side liquidity swept")
            lastLow != null && recent.any { it.l < lastLow && it.c > lastLow } -> Sweep("bullish", lastLow, "Sell-side liquidity swept")
            else -> null
        }
        val top = lastHigh ?: b.maxOf { it.h }
        val bottom = lastLow ?: b.minOf { it.l }
        val position = if (top <= bottom) 0.5 else ((price - bottom) / (top - bottom)).coerceIn(0.0, 1.0)
        val zone = if (position > 0.55) "premium" else if (position < 0.45) "discount" else "equilibrium"
        return Smc(
            SmcStructure(trend, last, highs.lastOrNull()?.second, lows.lastOrNull()?.second),
            gaps.map { it.first }.reversed(), orderBlocks.map { it.first }.reversed(),
            Liquidity(equal(highs, true), equal(lows, false), sweep), PremiumDiscount(top, bottom, position, zone, (top + bottom) / 2),
        )
    }

    fun fibonacci(b: List<Bar>): Fibonacci {
        val hi = b.indices.maxBy { b[it].h }
        val lo = b.indices.minBy { b[it].l }
        val high = b[hi].h
        val low = b[lo].l
        val up = lo < hi
        val range = high - low
        val price = b.last().c
        fun at(r: Double) = if (up) high - range * r else low + range * r
        fun level(r: Double, price: Double, kind: String) = FibLevel(r, "%.1f%%".format(r * 100), price, kind)
        val levels = listOf(0.0, 0.236, 0.382, 0.5, 0.618, 0.786, 1.0).map { level(it, at(it), "retracement") } +
            listOf(1.272, 1.618).map { level(it, if (up) low + range * it else high - range * it, "extension") }
        val cur = if (range == 0.0) 0.0 else if (up) (high - price) / range else (price - low) / range
        // The current retracement goes as the app prints it: a percent, rounded to one decimal.
        return Fibonacci(high, low, if (up) "up" else "down", levels, listOf(at(0.5), at(0.618)).sorted(), price,
            Math.round(cur * 1000) / 10.0, cur in 0.5..0.618)
    }

    /** Classic, Fibonacci and Camarilla pivots from the last closed daily bar. */
    fun pivots(i: Inst): Map<String, Map<String, Double>> {
        val d = bars(i, "1d", 2).first()
        val p = (d.h + d.l + d.c) / 3
        val r = d.h - d.l
        return mapOf(
            "classic" to levels(p, d.h + 2 * (p - d.l), p + r, 2 * p - d.l, 2 * p - d.h, p - r, d.l - 2 * (d.h - p)),
            "fibonacci" to levels(p, p + r, p + 0.618 * r, p + 0.382 * r, p - 0.382 * r, p - 0.618 * r, p - r),
            "camarilla" to levels(p, d.c + r * 1.1 / 4, d.c + r * 1.1 / 6, d.c + r * 1.1 / 12, d.c - r * 1.1 / 12, d.c - r * 1.1 / 6, d.c - r * 1.1 / 4),
        )
    }

    private fun levels(p: Double, vararg rs: Double) =
        linkedMapOf("R3" to rs[0], "R2" to rs[1], "R1" to rs[2], "P" to p, "S1" to rs[3], "S2" to rs[4], "S3" to rs[5])

    /** Funding from the premium over the 21-bar EMA; open interest from the last day's volume. */
    fun futures(i: Inst): FuturesInfo {
        val b = bars(i, "1h", 48)
        val price = b.last().c
        val e = ema(b.map { it.c }.toDoubleArray(), 21).last()
        val oi = b.takeLast(24).sumOf { it.v } * 0.8
        val oiPrev = b.take(24).sumOf { it.v } * 0.8
        val eight = 8 * 3_600_000L
        // Funding is this premium formula clamped to ±0.0075. The next funding time is the next
        // multiple of eight hours since the epoch, and open interest is 0.8 of the summed bar
        // volume, not an exchange figure.
        val funding = ((price / e - 1) * 0.05).coerceIn(-0.0075, 0.0075)
        return FuturesInfo(price, funding, (clock() / eight + 1) * eight, oi, oi * price, (oi / oiPrev - 1) * 100)
    }

    fun patterns(b: List<Bar>): List<Pattern> {
        val x = b.last()
        val p = b[b.size - 2]
        val body = abs(x.c - x.o)
        val range = (x.h - x.l).coerceAtLeast(1e-12)
        return buildList {
            val swallowed = "The last candle swallowed the one before it."
            if (x.c > x.o && p.c < p.o && x.c >= p.o && x.o <= p.c) add(Pattern("Bullish engulfing", "bullish", swallowed))
            if (x.c < x.o && p.c > p.o && x.o >= p.c && x.c <= p.o) add(Pattern("Bearish engulfing", "bearish", swallowed))
            if (body < range * 0.1) add(Pattern("Doji", "neutral", "Open and close almost equal: indecision."))
            val lower = min(x.o, x.c) - x.l
            val upper = x.h - max(x.o, x.c)
            if (lower > body * 2 && upper < body) add(Pattern("Hammer", "bullish", "A long lower wick: buyers pushed back."))
            if (upper > body * 2 && lower < body) add(Pattern("Shooting star", "bearish", "A long upper wick: sellers pushed back."))
        }
    }

    companion object {
        const val DAY = 86_400_000L
        private val PERIODS = doubleArrayOf(0.15, 0.6, 2.3, 9.0, 37.0)
        private val MINUTES = mapOf(
            "1m" to 1L, "5m" to 5L, "15m" to 15L, "30m" to 30L, "1h" to 60L, "4h" to 240L, "1d" to 1440L, "1w" to 10080L, "1M" to 43200L,
        )
        private val HIGHER = mapOf(
            "1m" to "15m", "5m" to "1h", "15m" to "1h", "30m" to "4h", "1h" to "4h", "4h" to "1d", "1d" to "1w", "1w" to "1M",
        )

        fun tfMs(tf: String): Long = (MINUTES[tf] ?: fail(400, "bad_tf", "Unknown timeframe $tf")) * 60_000

        fun label(score: Int) = when {
            score >= 70 -> "Strong Buy"
            score >= 57 -> "Buy"
            score <= 30 -> "Strong Sell"
            score <= 43 -> "Sell"
            else -> "Neutral"
        }

        fun clamp(x: Double) = x.coerceIn(0.0, 100.0)

        fun fmt(x: Double): String = when {
            x >= 1000 -> "%,.2f".format(x)
            x >= 10 -> "%.2f".format(x)
            x >= 1 -> "%.4f".format(x)
            else -> "%.5f".format(x)
        }

        /** A fixed number in [-1, 1] for a seed and an index (a 64-bit mix). */
        fun noise(seed: Int, n: Long): Double {
            var z = n * -7046029254386353131L + seed.toLong() * 0x632BE59BD9B4E019L
            z = (z xor (z ushr 31)) * -4658895280553007687L
            z = z xor (z ushr 29)
            return (z ushr 11).toDouble() / (1L shl 53) * 2 - 1
        }
    }
}
