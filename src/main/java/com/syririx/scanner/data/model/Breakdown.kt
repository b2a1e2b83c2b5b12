/*
 * Integer score per factor; each defaults to 50, except volume, which defaults to null.
 */
package com.syririx.scanner.data.model

data class Breakdown(
    val trend: Int = 50,
    val momentum: Int = 50,
    val volume: Int? = null,
    val structure: Int = 50,
    val breakout: Int = 50,
    val higherTf: Int = 50
)
