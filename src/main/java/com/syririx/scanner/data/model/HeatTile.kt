/*
 * Holds a symbol, its base and a 24h change; all fields have defaults.
 */
package com.syririx.scanner.data.model

data class HeatTile(
    val symbol: String = "",
    val base: String = "",
    val change24h: Double = 0.0,
)
