/*
 * Holds a redeem outcome's id, status, balance and message; every field has a default.
 */
package com.syririx.scanner.data.model

data class RedeemResult(
    val id: Long = 0,
    val status: String = "",
    val balance: Int = 0,
    val message: String = "",
)
