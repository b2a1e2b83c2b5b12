package com.syririx.scanner.data.model

/** One support or resistance zone: its price and the band around it. */
data class Zone(
    val price: Double = 0.0,
    val low: Double = 0.0,
    val high: Double = 0.0
)
