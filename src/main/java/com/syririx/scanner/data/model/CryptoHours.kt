package com.syririx.scanner.data.model

/**
 * Cycle pro krypto — v jaké hodiny se dějí pohyby (best/quiet).
 */
data class CryptoHours(
    val hours: List<CryptoHour> = emptyList(),
    val bestHours: List<Int> = emptyList(),
    val quietHours: List<Int> = emptyList(),
    val weekendVsWeekday: Int? = null,
    val updatedAt: Long = 0,
    val note: String = "",
)
