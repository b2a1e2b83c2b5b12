/*
 * Pairs a state and text with the nearest support and resistance Zone, each of which is null by
 * default.
 */
package com.syririx.scanner.data.model

data class SrCheck(
    val state: String = "",
    val text: String = "",
    val nearestSupport: Zone? = null,
    val nearestResistance: Zone? = null
)
