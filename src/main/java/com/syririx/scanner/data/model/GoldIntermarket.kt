/*
 * Groups GoldMarket entries under one score, which defaults to 50.0.
 */
package com.syririx.scanner.data.model

data class GoldIntermarket(
    val score: Double = 50.0,
    val items: List<GoldMarket> = emptyList(),
)
