/*
 * Pairs a symbol with its mentions count, defaulting to an empty string and zero.
 */
package com.syririx.scanner.data.model

data class TrendingItem(val symbol: String = "", val mentions: Int = 0)
