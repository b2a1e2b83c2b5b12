/*
 * Holds one currency's change percent and its strength, with strength defaulting to 5.0 rather
 * than zero.
 */
package com.syririx.scanner.data.model

data class StrengthRow(
    val currency: String = "",
    val changePct: Double = 0.0,
    val strength: Double = 5.0
)
