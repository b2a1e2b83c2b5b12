// STAND-IN, NOT AI: the real service's AI answers (chart analysis, event explanation, journal coaching) can't be
// rebuilt. These plain answers are made only from the request's own input (and the market data it names).
package server

import com.google.gson.JsonObject
import com.syririx.scanner.data.model.AiText
import com.syririx.scanner.data.model.ChartAiResponse
import com.syririx.scanner.data.model.ChartAiResult
import com.syririx.scanner.data.model.TextResponse

/**
 * Answers the three AI calls without any model. The chart reply checks only that a picture is
 * present and quotes its byte count. It takes the symbol and timeframe from the request text and,
 * when a symbol matches, fills its fields from Market's analysis, zones and patterns, with a fixed
 * 1:2 risk-reward. The event and journal replies rephrase the seed entry or the posted figures.
 * Only the chart call spends quota, through store.spend, before any result is built.
 */
class AiStandIn(private val store: Store) {
    private val market = store.market

    /** Reads a symbol and a timeframe from the text sent with the picture; the levels come from that symbol's data. */
    fun chart(a: Account, image: ByteArray?, text: String): ChartAiResponse {
        if (image == null || image.isEmpty()) fail(400, "image", "Attach a chart picture.")
        store.spend(a, "aiChart", store.quota(a).aiChartLeft, "chart analyses")
        val words = text.uppercase().split(Regex("[^A-Z0-9]+"))
        val inst = market.instruments.firstOrNull { i -> words.any { it == i.s || it + "USDT" == i.s || it == i.d.replace("/", "") } }
        val tf = words.firstOrNull { runCatching { Market.tfMs(it.lowercase()) }.isSuccess }?.lowercase() ?: "1h"
        val result = if (inst == null) ChartAiResult(
            summary = "Stand-in answer: no symbol found in \"$text\"; the picture (${image.size} bytes) was received but not read.",
        ) else {
            val an = market.analysis(inst, tf)
            val z = market.zones(market.bars(inst, tf), an.atr)
            ChartAiResult(
                instrument = inst.d, timeframe = tf, trend = an.structure, structure = an.structure,
                support = z.supports.map { Market.fmt(it.price) }, resistance = z.resistances.map { Market.fmt(it.price) },
                indicators = "RSI ${"%.1f".format(an.rsi)}, EMA 21 ${Market.fmt(an.ema21 ?: 0.0)}",
                patterns = market.patterns(market.bars(inst, tf)).map { it.name }, bias = an.label, entryIdea = "Near ${Market.fmt(an.price)}",
                invalidation = Market.fmt(if (an.score >= 50) an.support else an.resistance),
                riskReward = "1:2", confidence = "${an.score}/100",
                summary = "Stand-in answer from ${inst.d} $tf market data, not from the picture (${image.size} bytes).",
            )
        }
        return ChartAiResponse(result, store.quota(a), "Stand-in answer, not AI; not financial advice.")
    }

    /** Repeats the event's own forecast, previous value and scenario in words. */
    fun explainEvent(id: String): AiText {
        val o = store.seed.getAsJsonArray("calendar").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
            ?: fail(404, "not_found", "No such event.")
        val sc = o.getAsJsonObject("scenario")
        val text = buildString {
            fun f(k: String) = o[k].asString
            append("${f("title")} (${f("currency")}, ${f("impact")} impact): forecast ${f("forecast")}, previous ${f("previous")}.")
            sc?.entrySet()?.filter { it.value.isJsonObject }?.forEach { (k, v) ->
                append(" If $k: ").append(v.asJsonObject.entrySet().joinToString { "${it.key} ${it.value.asString}" }).append('.')
            }
            sc?.get("volatility")?.let { append(" Expected volatility: ${it.asString}.") }
        }
        return AiText(id, text, false)
    }

    /** Restates the journal's own figures as short notes. */
    fun journal(p: JsonObject?): TextResponse {
        fun num(k: String) = p?.get(k)?.takeIf { it.isJsonPrimitive }?.asDouble
        fun str(k: String) = p?.get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val text = buildString {
            append("Stand-in summary, not AI. ")
            append("${num("trades")?.toInt() ?: 0} trades, ${num("closed")?.toInt() ?: 0} closed")
            num("win_rate")?.let { append(", win rate ${"%.0f".format(it)}%") }
            num("net_pnl")?.let { append(", net ${"%.2f".format(it)}") }
            append(". ")
            num("profit_factor")?.let {
                append(if (it < 1) "Losses outweigh wins (profit factor ${"%.2f".format(it)}). " else "Profit factor ${"%.2f".format(it)}. ")
            }
            if (str("best_pair").isNotEmpty()) append("Best pair ${str("best_pair")}; ")
            if (str("worst_pair").isNotEmpty()) append("worst ${str("worst_pair")}. ")
            val recent = p?.getAsJsonArray("recent")?.map { it.asJsonObject }.orEmpty()
            val noStop = recent.count { it["had_stop"]?.asBoolean == false }
            if (noStop > 0) append("$noStop of the last ${recent.size} trades had no stop loss. ")
        }
        return TextResponse(text.trim())
    }
}
