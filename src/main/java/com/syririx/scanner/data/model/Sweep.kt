/*
 * Holds a sweep's side, level and text, defaulting to empty strings and zero.
 */
package com.syririx.scanner.data.model

data class Sweep(
    val side: String = "",
    val level: Double = 0.0,
    val text: String = ""
)
