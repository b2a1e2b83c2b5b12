/*
 * Headline items with a score defaulting to 50.0, plus bullish and bearish counts.
 */
package com.syririx.scanner.data.model

data class GoldHeadlines(
    val score: Double = 50.0,
    val bullish: Int = 0,
    val bearish: Int = 0,
    val items: List<GoldHeadline> = emptyList(),
)
