/*
 * Holds one news entry; only image is nullable and defaults to null, while the other fields
 * default to empty or zero.
 */
package com.syririx.scanner.data.model

data class NewsItem(
    val id: String = "",
    val title: String = "",
    val link: String = "",
    val source: String = "",
    val publishedAt: Long = 0,
    val image: String? = null
)
