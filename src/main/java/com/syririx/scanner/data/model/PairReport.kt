/*
 * Immutable per-symbol report record in which every field has a default, so score starts at 50 and
 * both lists start empty.
 */
package com.syririx.scanner.data.model

data class PairReport(
    val market: String = "",
    val symbol: String = "",
    val display: String = "",
    val tf: String = "",
    val price: Double = 0.0,
    val priceFmt: String = "",
    val bias: String = "",
    val score: Int = 50,
    val sections: List<ReportSection> = emptyList(),
    val news: List<PairNews> = emptyList(),
    val text: String = "",
    val leftToday: Int = 0,
    val disclaimer: String = "",
)
