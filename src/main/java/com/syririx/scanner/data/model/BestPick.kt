/*
 * Holds one scored pick, with entry, stop and target prices kept as preformatted strings, and the
 * navigation route derived from it.
 */
package com.syririx.scanner.data.model

/**
 * Every field has a default, so an empty instance is valid; route is recomputed on each read, e.g.
 * market "crypto" and symbol "BTC" give "detail/crypto/BTC".
 */
data class BestPick(
    val market: String = "",
    val symbol: String = "",
    val display: String = "",
    val side: String = "",
    val score: Double = 0.0,
    val price: Double = 0.0,
    val entryFmt: String = "",
    val slFmt: String = "",
    val tp1Fmt: String = "",
    val tp2Fmt: String = "",
    val change24h: Double = 0.0,
    val reasons: List<String> = emptyList(),
    val locked: Boolean = false,
    val freePick: Boolean = false,
    val pickedAt: Long = 0,
    val status: String = "",
    val priceNow: Double? = null,
    val movePct: Double? = null
) {
    /** The instrument's detail screen. */
    val route: String get() = "detail/$market/$symbol"
}
