/*
 * Gathers app-wide settings into one object where every field has a default, so a missing value
 * falls back to it; the ads, offer, promo and share sections default to null instead.
 */
package com.syririx.scanner.data.model

data class AppConfig(
    val appName: String = "Nova Forex/Crypto Scanner",
    val minVersionCode: Int = 1,
    val contact: Contact = Contact(),
    val plans: List<PlanInfo> = emptyList(),
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val features: Features = Features(),
    val rooms: List<Room> = emptyList(),
    val briefHoursUtc: List<Int> = emptyList(),
    val alertIntervalMinutes: Int = 5,
    val ads: AdsConfig? = null,
    val offer: Offer? = null,
    val promo: Promo? = null,
    val share: ShareLinks? = null
)
