/*
 * Holds alert fields for one instrument and timeframe; only threshold is nullable, and no field
 * has a default.
 */
package com.syririx.scanner.data.model

data class AlertBody(
    val market: String,
    val symbol: String,
    val type: String,
    val timeframe: String,
    val threshold: Double?,
)
