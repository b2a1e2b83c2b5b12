/*
 * Holds a symbol's market, price and 24-hour change; every field defaults to empty or zero.
 */
package com.syririx.scanner.data.model

data class Quote(
    val symbol: String = "",
    val market: String = "",
    val display: String = "",
    val price: Double = 0.0,
    val change24h: Double = 0.0,
)
