/*
 * Wraps a list of NewsAlert items with a lastId, defaulting to an empty list and zero.
 */
package com.syririx.scanner.data.model

data class NewsAlerts(
    val items: List<NewsAlert> = emptyList(),
    val lastId: Long = 0
)
