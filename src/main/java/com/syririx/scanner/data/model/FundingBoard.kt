/*
 * Bundles funding rows with one updatedAt value; the defaults are an empty list and zero.
 */
package com.syririx.scanner.data.model

data class FundingBoard(
    val items: List<FundingRow> = emptyList(),
    val updatedAt: Long = 0L,
)
