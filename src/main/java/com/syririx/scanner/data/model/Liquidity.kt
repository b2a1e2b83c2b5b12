/*
 * Groups equal-high and equal-low price lists with an optional sweep, all defaulting to empty.
 */
package com.syririx.scanner.data.model

data class Liquidity(
    val equalHighs: List<Double> = emptyList(),
    val equalLows: List<Double> = emptyList(),
    val sweep: Sweep? = null,
)
