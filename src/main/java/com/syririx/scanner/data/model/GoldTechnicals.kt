/*
 * Pairs an overall technical score, defaulting to 50.0, with a list of per-timeframe rows.
 */
package com.syririx.scanner.data.model

data class GoldTechnicals(
    val score: Double = 50.0,
    val rows: List<GoldTfRow> = emptyList()
)
