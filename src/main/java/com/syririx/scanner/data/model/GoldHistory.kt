/*
 * History result: locked flag, score, sample count, up rate, average move and text.
 */
package com.syririx.scanner.data.model

data class GoldHistory(
    val locked: Boolean = false,
    val score: Double = 50.0,
    val samples: Int = 0,
    val upRate: Double = 0.0,
    val avgMove: Double = 0.0,
    val text: String = "",
)
