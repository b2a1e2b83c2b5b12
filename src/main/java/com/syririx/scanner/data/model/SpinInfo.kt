/*
 * Holds spin availability, daily and total counts, wheel values and an average; cooldown defaults
 * to 15, while the other fields default to false, zero or empty.
 */
package com.syririx.scanner.data.model

data class SpinInfo(
    val available: Boolean = false,
    val perDay: Int = 0,
    val leftToday: Int = 0,
    val cooldown: Int = 15,
    val total: Int = 0,
    val wheel: List<Int> = emptyList(),
    val avgCoins: Double = 0.0
)
