/*
 * Bundles a market snapshot: quotes, sentiment, gainers, losers, heatmap tiles and scan items
 * grouped by string key.
 */
package com.syririx.scanner.data.model

data class Overview(
    val updatedAt: Long = 0,
    val quotes: List<Quote> = emptyList(),
    val sentiment: Sentiment = Sentiment(),
    val setups: Map<String, List<ScanItem>> = emptyMap(),
    val gainers: List<Quote> = emptyList(),
    val losers: List<Quote> = emptyList(),
    val heatmap: List<HeatTile> = emptyList()
)
