/*
 * Holds one category's news items; range defaults to "all" and the rest to empty.
 */
package com.syririx.scanner.data.model

data class NewsList(
    val category: String = "",
    val range: String = "all",
    val items: List<NewsItem> = emptyList(),
    val sourceNote: String = ""
)
