package com.syririx.scanner.data.model

/** A single coin ledger entry from the user's history. */
data class CoinTx(
    val amount: Int = 0,
    val kind: String = "",
    val note: String = "",
    val createdAt: Long = 0L
)
