/*
 * Pairs a score, defaulting to 50, with a list of position items.
 */
package com.syririx.scanner.data.model

data class Positioning(
    val score: Double = 50.0,
    val items: List<PositionItem> = emptyList(),
)
