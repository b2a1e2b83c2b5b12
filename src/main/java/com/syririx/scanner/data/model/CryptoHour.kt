package com.syririx.scanner.data.model

/** One hour of crypto volume and price-range data. */
data class CryptoHour(
    val hour: Int = 0,
    val volume: Double = 0.0,
    val rangePct: Double = 0.0,
    val level: String = "medium"
)
