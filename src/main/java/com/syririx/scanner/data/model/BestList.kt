/*
 * Groups BestPick items with their style, timeframe and related fields; every field defaults to
 * empty or zero.
 */
package com.syririx.scanner.data.model

data class BestList(
    val style: String = "", val timeframe: String = "", val confirm: String = "",
    val updatedAt: Long = 0, val items: List<BestPick> = emptyList(),
    val note: String = "", val lockedCount: Int = 0, val freeUntil: Long = 0
)
