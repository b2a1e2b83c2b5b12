/*
 * Futures figures for one market, read through Gson; only oiChange24h is nullable, and its JSON
 * key is oi_change_24h.
 */
package com.syririx.scanner.data.model

import com.google.gson.annotations.SerializedName

data class FuturesInfo(
    val markPrice: Double = 0.0,
    val fundingRate: Double = 0.0,
    val nextFundingTime: Long = 0L,
    val openInterest: Double = 0.0,
    val openInterestUsd: Double = 0.0,
    @SerializedName("oi_change_24h")
    val oiChange24h: Double? = null,
)
