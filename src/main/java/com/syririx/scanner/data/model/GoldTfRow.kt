/*
 * One timeframe row, whose score is an Int defaulting to 50, unlike the Double scores in the
 * report and technicals.
 */
package com.syririx.scanner.data.model

data class GoldTfRow(
    val tf: String = "",
    val score: Int = 50,
    val bias: String = "neutral",
    val rsi: Double = 50.0,
    val structure: String = "",
    val trend: String = "",
    val aboveEma50: Boolean = false
)
