/*
 * Describes one event by title and Long time, with strings for impact, forecast, previous,
 * expectation and gold effect, all defaulted.
 */
package com.syririx.scanner.data.model

data class GoldEvent(
    val title: String = "",
    val time: Long = 0L,
    val impact: String = "",
    val forecast: String = "",
    val previous: String = "",
    val expectation: String = "",
    val goldEffect: String = "",
)
