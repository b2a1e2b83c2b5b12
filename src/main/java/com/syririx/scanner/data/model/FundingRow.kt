/*
 * One symbol's funding, price and open-interest figures, read through Gson.
 */
package com.syririx.scanner.data.model

import com.google.gson.annotations.SerializedName

/**
 * The open-interest fields default to null rather than zero, and the JSON key oi_change_24h maps
 * onto oiChange24h.
 */
data class FundingRow(
    val symbol: String = "",
    val display: String = "",
    val markPrice: Double = 0.0,
    val fundingRate: Double = 0.0,
    val nextFundingTime: Long = 0L,
    val price: Double = 0.0,
    val change24h: Double = 0.0,
    val openInterestUsd: Double? = null,
    @SerializedName("oi_change_24h")
    val oiChange24h: Double? = null,
)
