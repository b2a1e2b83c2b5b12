/*
 * Describes a range by high and low bounds, equilibrium, a position defaulting to 0.5, and a zone
 * label.
 */
package com.syririx.scanner.data.model

data class PremiumDiscount(
    val rangeHigh: Double = 0.0,
    val rangeLow: Double = 0.0,
    val position: Double = 0.5,
    val zone: String = "equilibrium",
    val equilibrium: Double = 0.0,
)
