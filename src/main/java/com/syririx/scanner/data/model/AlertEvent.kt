/*
 * Immutable record of one alert occurrence; every field has a default, so it can be built with no
 * arguments.
 */
package com.syririx.scanner.data.model

data class AlertEvent(
    val id: Long = 0,
    val alertId: String = "",
    val market: String = "",
    val symbol: String = "",
    val title: String = "",
    val body: String = "",
    val createdAt: Long = 0
)
