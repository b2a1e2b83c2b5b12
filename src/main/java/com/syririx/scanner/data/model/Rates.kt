/*
 * Holds Double rates keyed by string plus updatedAt; both default to empty or zero.
 */
package com.syririx.scanner.data.model

data class Rates(
    val rates: Map<String, Double> = emptyMap(),
    val updatedAt: Long = 0,
)
