/*
 * Immutable exchange entry; every field has a default, so it can be built with no arguments.
 */
package com.syririx.scanner.data.model

data class Exchange(val id: String = "", val name: String = "", val category: String = "",
                    val badge: String = "", val feeHighlight: String = "", val features: List<String> = emptyList(),
                    val url: String = "", val color: String = "#F5B941")
