package com.syririx.scanner.data.model

/** A coin balance snapshot with referrals, rates, spin state and history. */
data class CoinsSummary(
    val coins: Int = 0,
    val refCode: String = "",
    val shareText: String = "",
    val referrals: CoinReferrals = CoinReferrals(),
    val rates: CoinRates = CoinRates(),
    val spin: SpinInfo = SpinInfo(),
    val pendingRedemption: PendingRedemption? = null,
    val history: List<CoinTx> = emptyList(),
    val supportUrl: String = "https://t.me/HelpDeskChannel",
    val rules: List<String> = emptyList()
)
