/*
 * Holds one symbol and timeframe's analysis as an immutable value. Every property has a default,
 * so a bare Analysis() gives neutral midpoints: score 50, rsi and stochastics 50, relVolume 1.0,
 * buyPressure 0.5, structure "range".
 */
package com.syririx.scanner.data.model

/**
 * The EMAs and higherTfScore default to null, so a missing value stays distinct from zero.
 */
data class Analysis(
    val symbol: String = "",
    val market: String = "",
    val display: String = "",
    val tf: String = "",
    val price: Double = 0.0,
    val change24h: Double = 0.0,
    val score: Int = 50,
    val label: String = "",
    val breakdown: Breakdown = Breakdown(),
    val rsi: Double = 50.0,
    val macdHist: Double = 0.0,
    val stochK: Double = 50.0,
    val stochD: Double = 50.0,
    val ema9: Double? = null,
    val ema21: Double? = null,
    val ema50: Double? = null,
    val ema200: Double? = null,
    val atr: Double = 0.0,
    val atrPct: Double = 0.0,
    val relVolume: Double = 1.0,
    val buyPressure: Double = 0.5,
    val hasVolume: Boolean = false,
    val support: Double = 0.0,
    val resistance: Double = 0.0,
    val structure: String = "range",
    val signals: List<String> = emptyList(),
    val higherTfScore: Int? = null,
    val updatedAt: Long = 0
)
