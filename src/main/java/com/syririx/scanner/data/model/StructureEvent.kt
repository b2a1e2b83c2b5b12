/*
 * Holds a structure event's type, side and level, defaulting to empty strings and zero.
 */
package com.syririx.scanner.data.model

data class StructureEvent(
    val type: String = "",
    val side: String = "",
    val level: Double = 0.0
)
