/*
 * Immutable snapshot pairing a high/low range and its direction with FibLevel entries and
 * goldenZone values.
 */
package com.syririx.scanner.data.model

/**
 * inGoldenZone is stored as given, not computed here from goldenZone and price.
 */
data class Fibonacci(val high: Double = 0.0, val low: Double = 0.0, val direction: String = "up",
                     val levels: List<FibLevel> = emptyList(), val goldenZone: List<Double> = emptyList(),
                     val price: Double = 0.0, val currentRetracement: Double = 0.0, val inGoldenZone: Boolean = false)
