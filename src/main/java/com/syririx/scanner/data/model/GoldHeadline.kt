/*
 * One headline: title, source, publish time as a Long, and tone.
 */
package com.syririx.scanner.data.model

data class GoldHeadline(
    val title: String = "",
    val source: String = "",
    val publishedAt: Long = 0,
    val tone: String = "",
)
