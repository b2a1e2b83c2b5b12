/*
 * Holds one payment record; every field has a default, so Payment() builds an empty record whose
 * status starts as "pending".
 */
package com.syririx.scanner.data.model

data class Payment(
    val id: Long = 0L,
    val plan: String = "",
    val period: String = "",
    val method: String = "",
    val amountUsd: Double = 0.0,
    val amountCrypto: String = "",
    val txid: String = "",
    val status: String = "pending",
    val note: String = "",
    val createdAt: Long = 0L,
    val decidedAt: Long = 0L
)
