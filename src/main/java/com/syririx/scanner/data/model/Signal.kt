package com.syririx.scanner.data.model

/**
 * Bitta savdo signali: market, symbol, side, style/timeframe, strength,
 * *Fmt formatlangan stringlar va reason/text.
 */
data class Signal(
    val id: Long = 0L,
    val market: String = "",
    val symbol: String = "",
    val display: String = "",
    val side: String = "BUY",
    val style: String = "",
    val styleLabel: String = "",
    val timeframe: String = "",
    val strength: Double = 0.0,
    val isFree: Boolean = false,
    val status: String = "active",
    val tpHit: Int = 0,
    val tpCount: Int = 0,
    val result: String = "",
    val createdAt: Long = 0L,
    val closedAt: Long = 0L,
    val locked: Boolean = true,
    val entry: Double? = null,
    val entryFmt: String = "",
    val sl: Double? = null,
    val slFmt: String = "",
    val tps: List<Double> = emptyList(),
    val tpsFmt: List<String> = emptyList(),
    val levMin: Int = 0,
    val levMax: Int = 0,
    val reason: String = "",
    val text: String = ""
)
