package app.promo

/** The indicator series the charts draw, computed from closes; NaN where a series has too few closes yet. */
object ChartSeries {
    /** Exponential moving average over [n], started at the first close. */
    fun ema(closes: List<Double>, n: Int): List<Double> {
        val k = 2.0 / (n + 1)
        val out = ArrayList<Double>(closes.size)
        closes.forEachIndexed { i, c -> out += if (i == 0) c else c * k + out[i - 1] * (1 - k) }
        return out
    }

    /** The upper Bollinger band: the mean of the last [n] closes plus two standard deviations. */
    fun bollingerUpper(closes: List<Double>, n: Int): List<Double> = closes.indices.map { i ->
        if (i < n - 1) Double.NaN else {
            val window = closes.subList(i - n + 1, i + 1)
            val mean = window.average()
            mean + 2 * Math.sqrt(window.sumOf { (it - mean) * (it - mean) } / n)
        }
    }

    /** RSI over [n] with Wilder's smoothing of the gains and losses. */
    fun rsi(closes: List<Double>, n: Int): List<Double> {
        var gain = 0.0
        var loss = 0.0
        return closes.indices.map { i ->
            if (i == 0) return@map Double.NaN
            val d = closes[i] - closes[i - 1]
            if (i <= n) { gain += maxOf(d, 0.0) / n; loss += maxOf(-d, 0.0) / n }
            else { gain = (gain * (n - 1) + maxOf(d, 0.0)) / n; loss = (loss * (n - 1) + maxOf(-d, 0.0)) / n }
            if (i < n) Double.NaN else if (loss == 0.0) 100.0 else 100 - 100 / (1 + gain / loss)
        }
    }

    /** The MACD histogram: EMA 12 less EMA 26, less that line's EMA 9. */
    fun macdHistogram(closes: List<Double>): List<Double> {
        val line = ema(closes, 12).zip(ema(closes, 26)) { a, b -> a - b }
        return line.zip(ema(line, 9)) { m, s -> m - s }
    }
}
