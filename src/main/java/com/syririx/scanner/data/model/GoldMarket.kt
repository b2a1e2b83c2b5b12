/*
 * One market's formatted price, five-day change and relation; impact defaults to "neutral", and
 * both correlations default to null rather than 0.0.
 */
package com.syririx.scanner.data.model

data class GoldMarket(
    val symbol: String = "",
    val market: String = "",
    val name: String = "",
    val priceFmt: String = "",
    val change5d: Double = 0.0,
    val corr30: Double? = null,
    val corr90: Double? = null,
    val relation: String = "",
    val impact: String = "neutral",
    val why: String = "",
    val text: String = "",
)
