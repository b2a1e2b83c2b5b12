/*
 * Holds the outcome of one spin as an index, coins, balance and spins left today, all defaulting
 * to zero.
 */
package com.syririx.scanner.data.model

data class SpinResult(
    val index: Int = 0,
    val coins: Int = 0,
    val balance: Int = 0,
    val leftToday: Int = 0
)
