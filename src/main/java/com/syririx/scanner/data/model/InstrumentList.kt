/*
 * Groups Instrument entries under one market string; both default to empty.
 */
package com.syririx.scanner.data.model

data class InstrumentList(
    val market: String = "",
    val items: List<Instrument> = emptyList(),
)
