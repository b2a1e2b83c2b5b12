/*
 * Pairs optional monthly and yearly prices with previous prices that default to zero.
 */
package com.syririx.scanner.data.model

data class OfferPrice(
    val monthly: Double? = null,
    val yearly: Double? = null,
    val monthlyWas: Double = 0.0,
    val yearlyWas: Double = 0.0
)
