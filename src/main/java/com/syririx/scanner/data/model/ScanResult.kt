/*
 * Bundles a list of ScanItem values with market, tf, locked and total counts, and a warming flag.
 */
package com.syririx.scanner.data.model

data class ScanResult(
    val market: String = "",
    val tf: String = "",
    val updatedAt: Long = 0,
    val items: List<ScanItem> = emptyList(),
    val locked: Int = 0,
    val total: Int = 0,
    val warming: Boolean = false,
)
