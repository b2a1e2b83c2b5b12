package com.syririx.scanner.data.model

/**
 * Signallar ro'yxati, bepul signal limitlari va statistika.
 */
data class SignalList(
    val channel: String = "",
    val paid: Boolean = false,
    val items: List<Signal> = emptyList(),
    val freeThisWeek: Int = 0,
    val freePerWeek: Int = 3,
    val dailyLeft: Int = 0,
    val stats: SignalStats = SignalStats()
)
