package com.syririx.scanner.data.model

/** Support and resistance zones of an instrument, nearest first. */
data class Zones(
    val supports: List<Zone> = emptyList(),
    val resistances: List<Zone> = emptyList()
)
