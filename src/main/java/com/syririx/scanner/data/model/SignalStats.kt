/*
 * Counts signal outcomes over a day window, 30 by default; winRate and avgTp default to null, not
 * zero.
 */
package com.syririx.scanner.data.model

data class SignalStats(
    val days: Int = 30,
    val closed: Int = 0,
    val wins: Int = 0,
    val active: Int = 0,
    val winRate: Double? = null,
    val avgTp: Double? = null,
    val note: String = "",
    val losses: Int = 0,
    val recentWinners: List<WinnerItem> = emptyList(),
)
