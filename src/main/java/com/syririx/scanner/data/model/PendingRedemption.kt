/*
 * Holds a pending redemption's plan, coin count and creation time, all with defaults.
 */
package com.syririx.scanner.data.model

data class PendingRedemption(
    val id: Long = 0,
    val plan: String = "",
    val coins: Int = 0,
    val createdAt: Long = 0,
)
