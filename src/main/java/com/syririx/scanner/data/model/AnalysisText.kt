/*
 * Pairs one symbol and timeframe's text sections with a Quota, all defaulted.
 */
package com.syririx.scanner.data.model

data class AnalysisText(
    val symbol: String = "",
    val tf: String = "",
    val sections: List<TextSection> = emptyList(),
    val quota: Quota = Quota()
)
