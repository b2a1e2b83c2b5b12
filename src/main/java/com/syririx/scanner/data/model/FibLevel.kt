/*
 * Immutable level entry holding ratio, label, price and kind; numbers default to zero.
 */
package com.syririx.scanner.data.model

data class FibLevel(val ratio: Double = 0.0, val label: String = "", val price: Double = 0.0, val kind: String = "")
