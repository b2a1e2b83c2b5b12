/*
 * Groups PastEvent items with a summary string and up and down counts.
 */
package com.syririx.scanner.data.model

data class PastEvents(
    val items: List<PastEvent> = emptyList(),
    val summary: String = "",
    val up: Int = 0,
    val down: Int = 0,
)
