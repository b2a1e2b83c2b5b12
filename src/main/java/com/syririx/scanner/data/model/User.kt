/*
 * Holds one user's profile, plan, chat standing, linked exchanges and notification settings. Every
 * field has a default, so a payload missing keys still builds a User. The paid and elite flags are
 * worked out from the plan string each time they are read.
 */
package com.syririx.scanner.data.model

data class User(
    val id: Long = 0,
    val email: String = "",
    val name: String = "",
    val country: String = "",
    val exchange: String = "",
    val exchangeUid: String = "",
    val marketFocus: String = "both",
    val plan: String = "free",
    val planPeriod: String = "",
    val planExpiresAt: Long = 0,
    val planSource: String = "",
    val profileCompleted: Boolean = false,
    val chatBanned: Boolean = false,
    val chatWarnings: Int = 0,
    val createdAt: Long = 0,
    val dob: String = "",
    val foundVia: String = "",
    val exchanges: List<ExchangeUid> = emptyList(),
    val notifyActivity: Boolean = true,
    val language: String = "en",
    val coins: Int = 0,
    val phone: String = "",
) {
    /**
     * True only when plan is exactly "premium" or "elite", case-sensitive, so the default "free"
     * or "Premium" gives false.
     */
    val isPaid: Boolean get() = plan == "premium" || plan == "elite"
    val isElite: Boolean get() = plan == "elite"
    /** Whale and flow alerts of the activity feed: [notifyActivity]. */
    val whaleAlerts: Boolean get() = notifyActivity
}
