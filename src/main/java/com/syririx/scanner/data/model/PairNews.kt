/*
 * Holds one news headline with its source, link and publish time, zero when unset.
 */
package com.syririx.scanner.data.model

data class PairNews(
    val title: String = "",
    val source: String = "",
    val link: String = "",
    val publishedAt: Long = 0
)
