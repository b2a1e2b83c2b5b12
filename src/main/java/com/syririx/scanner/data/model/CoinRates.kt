/*
 * Holds coin amounts with defaults, such as premiumMonth 5000 and eliteMonth 10000.
 */
package com.syririx.scanner.data.model

data class CoinRates(
    val perReferral: Int = 100,
    val welcome: Int = 50,
    val premiumMonth: Int = 5000,
    val eliteMonth: Int = 10000,
    val minGift: Int = 100
)
