/*
 * Groups exchange entries with three text fields; freeAccess stays null unless a value is passed.
 */
package com.syririx.scanner.data.model

data class ExchangeList(val title: String = "", val note: String = "", val disclosure: String = "",
                        val items: List<Exchange> = emptyList(), val freeAccess: FreeAccess? = null)
