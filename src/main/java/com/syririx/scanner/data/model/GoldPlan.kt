/*
 * Holds one plan's values as an immutable data class: mostly preformatted strings, plus a numeric
 * price, level lists and a string-keyed pivots map.
 */
package com.syririx.scanner.data.model

/**
 * Every field has a default, so GoldPlan() gives an empty plan with locked false and price 0.0.
 */
data class GoldPlan(
    val locked: Boolean = false,
    val price: Double = 0.0,
    val priceFmt: String = "",
    val atrFmt: String = "",
    val idea: String = "",
    val entryFmt: String = "",
    val slFmt: String = "",
    val tp1Fmt: String = "",
    val tp2Fmt: String = "",
    val supports: List<String> = emptyList(),
    val resistances: List<String> = emptyList(),
    val pivots: Map<String, String> = emptyMap(),
    val zone: String = "",
)
