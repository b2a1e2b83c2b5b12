/*
 * Holds ad settings with a default for every value; three timing fields read snake_case JSON keys
 * via Gson's SerializedName.
 */
package com.syririx.scanner.data.model

import com.google.gson.annotations.SerializedName

data class AdsConfig(
    val enabled: Boolean = true,
    val interstitialEvery: Int = 4,
    @SerializedName("interstitial_gap_s") val interstitialGapS: Int = 120,
    @SerializedName("scanner_gap_s") val scannerGapS: Int = 180,
    @SerializedName("first_ad_after_s") val firstAdAfterS: Int = 60,
    val maxPerHour: Int = 12,
    val paidBanner: Boolean = true,
    val bannerId: String = "",
    val interstitialId: String = "",
    val rewardedId: String = "",
)
