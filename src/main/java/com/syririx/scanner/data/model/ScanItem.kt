/*
 * Holds one symbol's scan snapshot, and every field has a default, so an item built with no
 * arguments reads score 50.
 */
package com.syririx.scanner.data.model

data class ScanItem(
    val symbol: String = "",
    val market: String = "",
    val display: String = "",
    val tf: String = "",
    val price: Double = 0.0,
    val change24h: Double = 0.0,
    val score: Int = 50,
    val label: String = "",
    val signals: List<String> = emptyList(),
    val rsi: Double = 50.0,
    val relVolume: Double = 1.0,
    val updatedAt: Long = 0,
)
