package com.syririx.scanner.data.model

/** Usage and entitlement snapshot. */
data class Quota(
    val plan: String = "free",
    val analysisLeft: Int? = null,
    val aiChartLeft: Int = 0,
    val rewardClaimsLeft: Int = 0,
    val aiEnabled: Boolean = false,
)
