/*
 * Holds one alert record; numeric fields default to zero and text fields to empty strings.
 */
package com.syririx.scanner.data.model

data class NewsAlert(
    val id: Long = 0,
    val category: String = "",
    val label: String = "",
    val title: String = "",
    val source: String = "",
    val createdAt: Long = 0
)
