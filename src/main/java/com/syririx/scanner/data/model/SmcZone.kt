/*
 * Holds a band from bottom to top with a side tag and a time, and every field defaults to empty or
 * zero.
 */
package com.syririx.scanner.data.model

data class SmcZone(val side: String = "", val top: Double = 0.0, val bottom: Double = 0.0, val time: Long = 0)
