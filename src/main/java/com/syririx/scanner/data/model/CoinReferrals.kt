package com.syririx.scanner.data.model

/** Приглашения */
data class CoinReferrals(
    val total: Int = 0,
    val qualified: Int = 0,
    val pending: Int = 0
)
