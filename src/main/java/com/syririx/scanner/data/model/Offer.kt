/*
 * Describes a promotional offer with plan, percent, texts, end time and per-plan prices. Every
 * field has a default, so an instance built from defaults alone is inactive, with a zero percent
 * and no prices.
 */
package com.syririx.scanner.data.model

data class Offer(
    val active: Boolean = false,
    val plan: String = "all",
    val percent: Int = 0,
    val title: String = "",
    val text: String = "",
    val button: String = "Claim now",
    val endsAt: Long = 0L,
    val periods: String = "both",
    /** Prices keyed by plan. */
    val prices: Map<String, OfferPrice> = emptyMap(),
    val supportUrl: String = "https://t.me/ScannerHelpDesk"
)
