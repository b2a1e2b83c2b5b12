/*
 * A titled text brief with optional BTC support, resistance and trend, a sentiment and a creation
 * time.
 */
package com.syririx.scanner.data.model

data class Brief(
    val title: String = "",
    val body: String = "",
    val btcSupport: Double? = null,
    val btcResistance: Double? = null,
    val btcTrend: String? = null,
    val sentiment: Sentiment = Sentiment(),
    val createdAt: Long = 0
)
