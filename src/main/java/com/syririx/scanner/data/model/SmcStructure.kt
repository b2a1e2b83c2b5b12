/*
 * Trend defaults to "range", while lastEvent and both swing levels default to null.
 */
package com.syririx.scanner.data.model

data class SmcStructure(
    val trend: String = "range",
    val lastEvent: StructureEvent? = null,
    val swingHigh: Double? = null,
    val swingLow: Double? = null,
)
