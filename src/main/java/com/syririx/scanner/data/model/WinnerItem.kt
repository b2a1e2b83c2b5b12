/*
 * One entry's display, side, market, tpHit and tpCount counts, gain and close time, all defaulting
 * to zero or empty.
 */
package com.syririx.scanner.data.model

data class WinnerItem(
    val id: Long = 0,
    val display: String = "",
    val side: String = "",
    val market: String = "",
    val styleLabel: String = "",
    val tpHit: Int = 0,
    val tpCount: Int = 0,
    val gainPct: Double = 0.0,
    val closedAt: Long = 0,
)
