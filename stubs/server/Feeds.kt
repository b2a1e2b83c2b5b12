// Part of the local backend stand-in: the read-only feeds (scans, overview, activity, best trades, calendar, news,
// announcements, gold/BTC reports, strength, funding, rates), computed from the seeded data and candles.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syririx.scanner.data.model.ActivityEvent
import com.syririx.scanner.data.model.ActivityList
import com.syririx.scanner.data.model.Announcement
import com.syririx.scanner.data.model.AnnouncementList
import com.syririx.scanner.data.model.BestList
import com.syririx.scanner.data.model.BestPick
import com.syririx.scanner.data.model.Brief
import com.syririx.scanner.data.model.CalendarEvent
import com.syririx.scanner.data.model.CalendarList
import com.syririx.scanner.data.model.CryptoHour
import com.syririx.scanner.data.model.CryptoHours
import com.syririx.scanner.data.model.DeepTrial
import com.syririx.scanner.data.model.FundingBoard
import com.syririx.scanner.data.model.FundingRow
import com.syririx.scanner.data.model.GoldEvent
import com.syririx.scanner.data.model.GoldEvents
import com.syririx.scanner.data.model.GoldHeadline
import com.syririx.scanner.data.model.GoldHeadlines
import com.syririx.scanner.data.model.GoldHistory
import com.syririx.scanner.data.model.GoldIntermarket
import com.syririx.scanner.data.model.GoldMarket
import com.syririx.scanner.data.model.GoldPlan
import com.syririx.scanner.data.model.GoldReport
import com.syririx.scanner.data.model.GoldTechnicals
import com.syririx.scanner.data.model.GoldTfRow
import com.syririx.scanner.data.model.GoldTrack
import com.syririx.scanner.data.model.GoldVerdictRow
import com.syririx.scanner.data.model.HeatTile
import com.syririx.scanner.data.model.Instrument
import com.syririx.scanner.data.model.InstrumentList
import com.syririx.scanner.data.model.NewsAlert
import com.syririx.scanner.data.model.NewsAlerts
import com.syririx.scanner.data.model.NewsItem
import com.syririx.scanner.data.model.NewsList
import com.syririx.scanner.data.model.Overview
import com.syririx.scanner.data.model.PairNews
import com.syririx.scanner.data.model.PairReport
import com.syririx.scanner.data.model.PastEvent
import com.syririx.scanner.data.model.PastEvents
import com.syririx.scanner.data.model.PositionItem
import com.syririx.scanner.data.model.Positioning
import com.syririx.scanner.data.model.Quote
import com.syririx.scanner.data.model.ReportSection
import com.syririx.scanner.data.model.ScanResult
import com.syririx.scanner.data.model.Sentiment
import com.syririx.scanner.data.model.Strength
import com.syririx.scanner.data.model.StrengthIdea
import com.syririx.scanner.data.model.StrengthRow
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

class Feeds(private val store: Store) {
    private val market = store.market
    private val clock = store.clock
    private val gson = Gson()

    private fun paid(a: Account?) = a != null && store.userOf(a).isPaid

    // ── scans ─────────────────────────────────────────────────────
    fun instruments(m: String) = InstrumentList(m, market.inMarket(m).map { Instrument(it.s, it.d, it.n, it.free) })

    /** Scores every instrument of [list]; on the free plan only free instruments are shown and the rest are counted. */
    fun scan(a: Account?, m: String, tf: String, list: List<Inst> = market.inMarket(m)): ScanResult {
        Market.tfMs(tf)
        val open = list.filter { it.free || paid(a) }
        val items = open.map { market.scanItem(it, tf) }.sortedByDescending { it.score }
        return ScanResult(m, tf, clock(), items, list.size - open.size, list.size, false)
    }

    fun scanWatchlist(a: Account?, symbols: List<String>, tf: String) =
        scan(a, "watchlist", tf, symbols.mapNotNull { s -> market.instruments.firstOrNull { it.s.equals(s.substringAfter('|'), true) } }.distinct())

    fun detail(a: Account?, symbol: String, tf: String) = market.find(symbol).let {
        if (!it.free && !paid(a)) fail(402, "premium", "${it.d} is on the premium plans.")
        market.detail(it, tf.ifBlank { "1h" }, store.plan(a))
    }

    /**
     * The crypto exchange's public 24 h ticker (its `api/v3/ticker/24hr` shape, numbers as strings) for [symbols], a JSON
     * array of names; names the seed does not hold are left out, as the exchange leaves out unlisted ones.
     */
    fun tickers(symbols: String?): List<Map<String, String>> {
        val wanted = symbols?.let { Gson().fromJson(it, Array<String>::class.java).toList() }
        // Each entry carries only symbol, lastPrice and priceChangePercent (two decimals, US
        // locale), whereas the exchange's own 24 h ticker also sends further fields such as
        // openPrice, highPrice, lowPrice and volume.
        return market.inMarket("crypto").filter { wanted == null || it.s in wanted }.map {
            mapOf("symbol" to it.s, "lastPrice" to market.price(it).toString(), "priceChangePercent" to "%.2f".format(java.util.Locale.US, market.change24h(it)))
        }
    }

    private fun quote(i: Inst) = Quote(i.s, i.m, i.d, market.price(i), market.change24h(i))

    private fun sentiment(): Sentiment {
        val ch = market.instruments.map { market.change24h(it) }
        val up = ch.count { it > 0 }
        val v = (up * 100.0 / ch.size).roundToInt()
        return Sentiment(v, when { v >= 65 -> "Greed"; v <= 35 -> "Fear"; else -> "Neutral" }, up, ch.size - up)
    }

    fun overview(a: Account?): Overview {
        val quotes = market.instruments.map { quote(it) }
        return Overview(
            clock(), quotes, sentiment(),
            listOf("crypto", "forex").associateWith { m -> scan(a, m, "1h").items.take(3) },
            quotes.sortedByDescending { it.change24h }.take(3), quotes.sortedBy { it.change24h }.take(3),
            market.inMarket("crypto").map { HeatTile(it.s, it.d.substringBefore('/'), market.change24h(it)) },
        )
    }

    fun brief(): Brief {
        val btc = market.find("BTCUSDT")
        val an = market.analysis(btc, "4h")
        return Brief(
            "Market pulse", "BTC ${Market.fmt(an.price)} (${"%+.2f".format(an.change24h)}% in 24 h), ${an.label.lowercase()} on 4h, " +
                "RSI ${an.rsi.roundToInt()}, structure ${an.structure}.", an.support, an.resistance, an.structure, sentiment(), clock(),
        )
    }

    // ── activity and best trades ──────────────────────────────────
    /** Events found in the last day of hourly bars: volume spikes (whale/unusual), one-sided flow and ready setups. */
    fun activity(a: Account?, filter: String): ActivityList {
        val items = mutableListOf<ActivityEvent>()
        for (i in market.instruments) {
            val b = market.bars(i, "1h", 48)
            val avg = b.take(24).sumOf { it.v } / 24
            for (bar in b.takeLast(24)) {
                val side = if (bar.c >= bar.o) "bullish" else "bearish"
                if (i.vol > 0 && bar.v > avg * 2) {
                    val kind = if (i.m == "crypto") "whale" else "unusual"
                    val usd = bar.v * bar.c
                    val title = "${i.d}: ${"%.1f".format(bar.v / avg)}x volume"
                    items += event(i, kind, side, bar.t, title, "About $${"%,.0f".format(usd)} traded in one hour.", usd, bar.v / avg)
                }
            }
            val last6 = b.takeLast(6)
            val ups = last6.count { it.c >= it.o }
            if (ups == 6 || ups == 0) {
                val side = if (ups == 6) "bullish" else "bearish"
                items += event(i, "flow", side, last6.last().t, "${i.d}: six ${side} hours in a row", "One-sided flow on the hourly chart.", 0.0, 6.0)
            }
            val an = market.analysis(i, "1h", false)
            if (an.score >= 70 || an.score <= 30) {
                val side = if (an.score >= 70) "bullish" else "bearish"
                val title = "${i.d}: ${an.label} setup (${an.score})"
                items += event(i, "ready", side, b.last().t, title, an.signals.joinToString(" · "), 0.0, an.score.toDouble())
            }
        }
        val free = store.limit(a, "activityFree")
        val shown = items.filter { filter.isBlank() || it.kind == filter }.sortedByDescending { it.createdAt }.take(50)
        val open = shown.mapIndexed { n, e -> if (n < free) e else e.copy(title = "", body = "", valueUsd = 0.0, locked = true) }
        return ActivityList(open, store.plan(a))
    }

    private fun event(i: Inst, kind: String, side: String, t: Long, title: String, body: String, usd: Double, strength: Double) =
        ActivityEvent(abs((i.s + kind + t).hashCode().toLong()), kind, i.m, i.s, i.d, side, title, body, usd, strength, t, false)

    /** The three best BUY and SELL setups per market, confirmed by the higher timeframe; Elite only. */
    fun best(a: Account?, style: String, category: String): BestList {
        if (store.plan(a) != "elite") fail(402, "elite", "Best Trades are part of Elite.")
        val scalp = style.startsWith("scalp")
        val tf = if (scalp) "15m" else "1h"
        val picks = mutableListOf<BestPick>()
        for (m in market.instruments.map { it.m }.distinct().filter { category.isBlank() || it == category }) {
            val ans = market.inMarket(m).map { it to market.analysis(it, tf) }
            val buys = ans.filter { it.second.score >= 57 && (it.second.higherTfScore ?: 50) >= 50 }.sortedByDescending { it.second.score }.take(3)
            val sells = ans.filter { it.second.score <= 43 && (it.second.higherTfScore ?: 50) <= 50 }.sortedBy { it.second.score }.take(3)
            for ((i, an) in buys + sells) {
                val s = if (an.score >= 57) 1 else -1
                picks += BestPick(
                    market = i.m, symbol = i.s, display = i.d, side = if (s > 0) "BUY" else "SELL", score = an.score.toDouble(), price = an.price,
                    entryFmt = Market.fmt(an.price), slFmt = Market.fmt(an.price - s * 1.5 * an.atr), tp1Fmt = Market.fmt(an.price + s * 1.5 * an.atr),
                    tp2Fmt = Market.fmt(an.price + s * 3 * an.atr), change24h = an.change24h, reasons = an.signals.take(3), pickedAt = clock(),
                    status = "active", priceNow = an.price, movePct = 0.0,
                )
            }
        }
        return BestList(style = if (scalp) "scalping" else "intraday", timeframe = tf, confirm = if (scalp) "1h" else "4h", updatedAt = clock(),
            items = picks, note = "Stops 1.5 ATR, targets 1.5 and 3 ATR.")
    }

    // ── calendar, news, announcements ─────────────────────────────
    private fun dayStart(t: Long = clock()) = t / Market.DAY * Market.DAY

    private fun range(r: String): LongRange {
        val d = Instant.ofEpochMilli(clock()).atZone(ZoneOffset.UTC).toLocalDate()
        val week = dayStart() - (d.dayOfWeek.value - DayOfWeek.MONDAY.value) * Market.DAY
        val month = dayStart() - (d.dayOfMonth - 1) * Market.DAY
        return when (r) {
            "today" -> dayStart() until dayStart() + Market.DAY
            "next_week" -> week + 7 * Market.DAY until week + 14 * Market.DAY
            "prev_week" -> week - 7 * Market.DAY until week
            "month" -> month until month + d.lengthOfMonth() * Market.DAY
            else -> week until week + 7 * Market.DAY
        }
    }

    private fun eventTime(o: JsonObject) = dayStart() + o["day"].asLong * Market.DAY + (o["hour"].asDouble * 3_600_000).toLong()

    fun calendar(a: Account?, r: String): CalendarList {
        val span = range(r)
        val events = store.seed.getAsJsonArray("calendar").map { it.asJsonObject }.map { o ->
            gson.fromJson(o, CalendarEvent::class.java).copy(time = eventTime(o))
        }.filter { it.time in span }.sortedBy { it.time }
        // Scenarios are for paid plans.
        return CalendarList(if (paid(a)) events else events.map { it.copy(scenario = null) }, "Times in UTC.", paid(a))
    }

    private fun news() = store.seed.getAsJsonArray("news").map { it.asJsonObject }

    private fun time(o: JsonObject) = clock() - (o["hoursAgo"].asDouble * 3_600_000).toLong()

    fun news(m: String, t: String): NewsList {
        val now = clock()
        val span = when (t) {
            "today" -> dayStart() until now + 1
            "week" -> now - 7 * Market.DAY until now + 1
            "prev_week" -> now - 14 * Market.DAY until now - 7 * Market.DAY
            "month" -> now - 30 * Market.DAY until now + 1
            else -> 0 until now + 1
        }
        val items = news().filter { (m.isBlank() || m == "all" || it["category"].asString == m) && time(it) in span }.map {
            NewsItem(it["id"].asString, it["title"].asString, "https://news.example/" + it["id"].asString, it["source"].asString, time(it), null)
        }.sortedByDescending { it.publishedAt }
        return NewsList(m.ifBlank { "all" }, t.ifBlank { "all" }, items, "Headlines from the seeded sources.")
    }

    fun newsAlerts(since: Long): NewsAlerts {
        val all = news().mapIndexedNotNull { n, o ->
            if (o["breaking"]?.asBoolean != true) null
            else NewsAlert(n + 1L, o["category"].asString, "Breaking", o["title"].asString, o["source"].asString, time(o))
        }
        return NewsAlerts(all.filter { it.id > since }, all.maxOfOrNull { it.id } ?: 0)
    }

    fun announcements() = AnnouncementList(store.seed.getAsJsonArray("announcements").map { it.asJsonObject }.map {
        Announcement(it["id"].asLong, it["kind"].asString, it["title"].asString, it["body"].asString, time(it))
    }.sortedByDescending { it.id })

    // ── reports ───────────────────────────────────────────────────
    private fun closes(i: Inst, n: Int) = market.bars(i, "1d", n).map { it.c }

    private fun corr(x: List<Double>, y: List<Double>): Double? {
        val a = x.zipWithNext { p, q -> q / p - 1 }
        val b = y.zipWithNext { p, q -> q / p - 1 }
        val ma = a.average()
        val mb = b.average()
        val cov = a.indices.sumOf { (a[it] - ma) * (b[it] - mb) }
        val den = sqrt(a.sumOf { (it - ma) * (it - ma) } * b.sumOf { (it - mb) * (it - mb) })
        return if (den == 0.0) null else cov / den
    }

    /** The deep report for gold or BTC: technicals, related markets, events, headlines, history and a plan. */
    fun deepReport(a: Account?, asset: String): GoldReport {
        val gold = asset != "btc"
        val i = market.find(if (gold) "XAUUSD" else "BTCUSDT")
        val trialEnds = (a?.user?.createdAt ?: 0) + 3 * Market.DAY
        val trial = a?.takeIf { store.plan(it) != "elite" }?.let {
            DeepTrial(clock() < trialEnds, ((trialEnds - clock() + Market.DAY - 1) / Market.DAY).toInt().coerceAtLeast(0), trialEnds)
        }
        val paid = store.plan(a) == "elite" || trial?.active == true
        val rows = listOf("1h", "4h", "1d").map { tf ->
            val an = market.analysis(i, tf, false)
            GoldTfRow(tf, an.score, if (an.score >= 57) "bullish" else if (an.score <= 43) "bearish" else "neutral", an.rsi, an.structure,
                if ((an.ema21 ?: 0.0) > (an.ema50 ?: 0.0)) "up" else "down", an.price > (an.ema50 ?: an.price))
        }
        val tech = rows.map { it.score }.average()
        val own = closes(i, 91)
        val related = (if (gold) listOf("DXY" to -1, "US500" to 1, "XAGUSD" to 1) else listOf("US500" to 1, "XAUUSD" to 1, "DXY" to -1))
        val markets = related.map { (s, rel) ->
            val o = market.find(s)
            val c = closes(o, 91)
            val ch5 = (c.last() / c[c.size - 6] - 1) * 100
            val effect = if (abs(ch5) < 0.3) "neutral" else if (ch5 * rel > 0) "bullish" else "bearish"
            GoldMarket(o.s, o.m, o.d, Market.fmt(c.last()), ch5, corr(own.takeLast(31), c.takeLast(31)), corr(own, c),
                if (rel > 0) "moves with" else "moves against", effect, "${o.d} usually ${if (rel > 0) "moves with" else "moves against"} ${i.d}.",
                "${o.d} ${"%+.2f".format(ch5)}% in 5 days.")
        }
        val inter = 50.0 + markets.sumOf { (if (it.impact == "bullish") 1 else if (it.impact == "bearish") -1 else 0).toInt() } * 50.0 / markets.size
        val cal = store.seed.getAsJsonArray("calendar").map { it.asJsonObject }.filter { it["currency"].asString == "USD" }.map {
            it to eventTime(it)
        }
        val upcoming = cal.filter { it.second > clock() }.map { (o, t) ->
            GoldEvent(o["title"].asString, t, o["impact"].asString, o["forecast"].asString, o["previous"].asString,
                "Forecast ${o["forecast"].asString} after ${o["previous"].asString}.", "A stronger dollar weighs on ${i.d}.")
        }
        val past = cal.filter { it.second + 4 * 3_600_000 < clock() }.map { (o, t) ->
            val p0 = market.priceAt(i, t)
            val r1 = (market.priceAt(i, t + 3_600_000) / p0 - 1) * 100
            val r4 = (market.priceAt(i, t + 4 * 3_600_000) / p0 - 1) * 100
            val dxy = market.find("DXY").let { (market.priceAt(it, t + 4 * 3_600_000) / market.priceAt(it, t) - 1) * 100 }
            PastEvent(o["title"].asString, t, o["forecast"].asString, o["previous"].asString, "", r1, r4, dxy,
                if (r4 > 0.1) "bullish" else if (r4 < -0.1) "bearish" else "neutral", "${i.d} moved ${"%+.2f".format(r4)}% in 4 hours.")
        }
        val events = GoldEvents(50.0, PastEvents(past, "${past.count { (it.reaction4h ?: 0.0) > 0 }} of ${past.size} past releases lifted ${i.d}.",
            past.count { (it.reaction4h ?: 0.0) > 0 }, past.count { (it.reaction4h ?: 0.0) < 0 }), upcoming,
            upcoming.any { it.impact == "High" && it.time - clock() < Market.DAY })
        val heads = news().filter { it["category"].asString == if (gold) "gold" else "crypto" }.map {
            GoldHeadline(it["title"].asString, it["source"].asString, time(it), it["tone"]?.asString ?: "neutral")
        }
        val bull = heads.count { it.tone == "bullish" }
        val bear = heads.count { it.tone == "bearish" }
        val headScore = if (bull + bear == 0) 50.0 else 100.0 * bull / (bull + bear)
        // History: how the next day went whenever the close stood on the same side of its 20-day EMA as now.
        val e20 = market.ema(own.toDoubleArray(), 20)
        val above = own.last() > e20.last()
        val same = (20 until own.size - 1).filter { (own[it] > e20[it]) == above }
        val moves = same.map { (own[it + 1] / own[it] - 1) * 100 }
        val upRate = if (moves.isEmpty()) 0.0 else moves.count { it > 0 } * 100.0 / moves.size
        val history = GoldHistory(!paid, upRate, moves.size, upRate, moves.average().takeIf { !it.isNaN() } ?: 0.0,
            "In ${moves.size} similar days ${i.d} rose the next day ${upRate.roundToInt()}% of the time.")
        val track = (own.size - 11 until own.size - 1).map { j ->
            val v = if (own[j] > e20[j]) "bullish" else "bearish"
            val ch = (own[j + 1] / own[j] - 1) * 100
            GoldVerdictRow(store.day(clock() - (own.size - 1 - j) * Market.DAY), v, if ((ch > 0) == (v == "bullish")) "win" else "loss", ch)
        }
        val parts = linkedMapOf("technicals" to tech, "intermarket" to inter, "headlines" to headScore, "history" to upRate)
        val score = parts.values.average()
        val verdict = if (score >= 60) "bullish" else if (score <= 40) "bearish" else "neutral"
        val an = market.analysis(i, "4h", false)
        val z = market.zones(market.bars(i, "4h"), an.atr)
        val s = if (verdict == "bearish") -1 else 1
        val plan = GoldPlan(
            !paid, an.price, Market.fmt(an.price), Market.fmt(an.atr),
            if (verdict == "neutral") "Wait for a break of the range." else "Look to ${if (s > 0) "buy dips" else "sell rallies"} near ${Market.fmt(an.price)}.",
            Market.fmt(an.price), Market.fmt(an.price - s * 1.5 * an.atr), Market.fmt(an.price + s * 1.5 * an.atr), Market.fmt(an.price + s * 3 * an.atr),
            z.supports.map { Market.fmt(it.price) }, z.resistances.map { Market.fmt(it.price) },
            market.pivots(i).getValue("classic").mapValues { Market.fmt(it.value) }, if (an.price > (an.ema50 ?: an.price)) "above EMA 50" else "below EMA 50",
        )
        val positioning = if (gold) null else market.futures(i).let { f ->
            Positioning(50 + (f.oiChange24h ?: 0.0).coerceIn(-50.0, 50.0), listOf(
                PositionItem(
                    "Funding", "%.4f%%".format(f.fundingRate * 100),
                    if (f.fundingRate > 0.0005) "bearish" else if (f.fundingRate < -0.0005) "bullish" else "neutral",
                ),
                PositionItem("Open interest", "${"%+.1f".format(f.oiChange24h ?: 0.0)}% in 24 h", "neutral"),
            ))
        }
        return GoldReport(
            asset = if (gold) "gold" else "btc", name = if (gold) "Gold" else "Bitcoin", positioning = positioning, updatedAt = clock(),
            score = score, verdict = verdict, verdictLabel = verdict.replaceFirstChar { it.uppercase() }, confidence = abs(score - 50) * 2,
            parts = parts, reasons = rows.map { "${it.tf}: ${it.bias} (${it.score})" } + markets.map { it.text },
            technicals = GoldTechnicals(tech, rows), intermarket = GoldIntermarket(inter, markets), events = events,
            headlines = GoldHeadlines(headScore, bull, bear, heads), history = history,
            plan = if (paid) plan else GoldPlan(locked = true), trackRecord = GoldTrack(track.size, track.count { it.result == "win" },
                if (track.isEmpty()) null else track.count { it.result == "win" } * 100.0 / track.size, track),
            disclaimer = "Computed from market data; not financial advice.", paid = paid, trial = trial,
        )
    }

    /** Currency strength: each pair's change over the window credited to its base and debited to its quote. */
    fun strength(window: String): Strength {
        // A window that names no timeframe counts as one day.
        val w = runCatching { Market.tfMs(window) }.getOrDefault(Market.DAY)
        val sum = mutableMapOf<String, Double>()
        val n = mutableMapOf<String, Int>()
        for (i in market.inMarket("forex")) {
            val ch = (market.price(i) / market.priceAt(i, clock() - w) - 1) * 100
            listOf(i.s.take(3) to ch, i.s.takeLast(3) to -ch).forEach { (c, v) -> sum.merge(c, v, Double::plus); n.merge(c, 1, Int::plus) }
        }
        val avg = sum.mapValues { it.value / n.getValue(it.key) }
        val top = avg.values.maxOf { abs(it) }.coerceAtLeast(1e-9)
        val rows = avg.map { StrengthRow(it.key, it.value, 5 + 5 * it.value / top) }.sortedByDescending { it.strength }
        val strong = rows.first().currency
        val weak = rows.last().currency
        val pair = market.inMarket("forex").firstOrNull { it.s == strong + weak || it.s == weak + strong }?.s ?: strong + weak
        val bias = if (pair.startsWith(strong)) "buy" else "sell"
        val idea = StrengthIdea(pair, bias, "$strong is the strongest and $weak the weakest: $bias $pair.")
        return Strength(window.ifBlank { "1d" }, rows, idea, clock())
    }

    fun cryptoHours(): CryptoHours {
        val b = market.bars(market.find("BTCUSDT"), "1h", 24 * 14)
        val byHour = b.groupBy { (it.t / 3_600_000 % 24).toInt() }
        val vols = (0 until 24).map { h -> byHour[h].orEmpty().map { it.v }.average() }
        val sorted = vols.sorted()
        // The app reads an hour's volume as a percentage of the busiest hour.
        val peak = sorted.last()
        val hours = (0 until 24).map { h ->
            val range = byHour[h].orEmpty().map { (it.h - it.l) / it.o * 100 }.average()
            CryptoHour(h, vols[h] / peak * 100, range, if (vols[h] >= sorted[16]) "high" else if (vols[h] <= sorted[7]) "low" else "medium")
        }
        val weekend = b.filter { Instant.ofEpochMilli(it.t).atZone(ZoneOffset.UTC).dayOfWeek.value >= 6 }
        val weekday = b - weekend.toSet()
        return CryptoHours(
            hours, vols.indices.sortedByDescending { vols[it] }.take(3), vols.indices.sortedBy { vols[it] }.take(3),
            (weekend.map { it.v }.average() / weekday.map { it.v }.average() * 100).roundToInt(), clock(),
            "BTC volume by UTC hour, last 14 days.",
        )
    }

    fun funding() = FundingBoard(market.inMarket("crypto").map { i ->
        val f = market.futures(i)
        FundingRow(i.s, i.d, f.markPrice, f.fundingRate, f.nextFundingTime, f.markPrice, market.change24h(i), f.openInterestUsd, f.oiChange24h)
    }, clock())

    /** US dollar rates: from the forex pairs, and the seeded rates of currencies no pair covers. */
    fun rates(): Map<String, Any> {
        val r = linkedMapOf("USD" to 1.0)
        for (i in market.inMarket("forex")) {
            if (i.s.startsWith("USD")) r[i.s.takeLast(3)] = market.price(i) else r[i.s.take(3)] = 1 / market.price(i)
        }
        store.seed.getAsJsonObject("fiat").entrySet().forEach { r[it.key] = it.value.asDouble }
        return mapOf("rates" to r, "updatedAt" to clock(), "source" to "local server")
    }

    fun exchanges(): Any = store.seed["exchanges"]

    /** A report on one pair from its analysis and levels; counts against the daily report allowance. */
    fun pairReport(a: Account, symbol: String, tf: String, exchange: String): PairReport {
        val i = market.find(symbol)
        val q = store.quota(a)
        store.spend(a, "report", q.analysisLeft ?: 0, "pair reports")
        val d = market.detail(i, tf.ifBlank { "1h" }, store.plan(a))
        val an = d.analysis
        val bias = if (an.score >= 57) "bullish" else if (an.score <= 43) "bearish" else "neutral"
        val paid = paid(a)
        val sections = listOf(
            ReportSection("Trend", listOf("Structure: ${an.structure}", "EMA 21 ${Market.fmt(an.ema21 ?: 0.0)}, EMA 50 ${Market.fmt(an.ema50 ?: 0.0)}")),
            ReportSection("Momentum", listOf("RSI ${"%.1f".format(an.rsi)}", "MACD histogram ${"%.5f".format(an.macdHist)}")),
            ReportSection(
                "Levels", d.zones.supports.map { "Support ${Market.fmt(it.price)}" } + d.zones.resistances.map { "Resistance ${Market.fmt(it.price)}" },
                true, !paid,
            ),
            ReportSection("Signals", an.signals),
        )
        val news = news().filter { o -> listOf(i.s, i.d, i.n, i.s.take(3)).any { o["title"].asString.contains(it, true) } }.map {
            PairNews(it["title"].asString, it["source"].asString, "https://news.example/" + it["id"].asString, time(it))
        }
        return PairReport(i.m, i.s, i.d, an.tf, an.price, Market.fmt(an.price), bias, an.score,
            if (paid) sections else sections.map { if (it.premium) it.copy(lines = emptyList()) else it }, news,
            "${i.d} on ${an.tf}${if (exchange.isBlank()) "" else " ($exchange)"}: ${an.label}, score ${an.score}.",
            store.quota(a).analysisLeft ?: 0, "Computed from market data; not financial advice.")
    }
}
