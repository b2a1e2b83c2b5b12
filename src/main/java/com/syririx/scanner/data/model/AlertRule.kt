package com.syririx.scanner.data.model

// ── Models ────────────────────────────────────────────────────

data class AlertRule(
    val id: String = "",
    val market: String = "",
    val symbol: String = "",
    val type: String = "",
    val timeframe: String = "",
    val threshold: Double? = null,
    val enabled: Boolean = true,
    val description: String = "",
    val emoji: String = "",
    val pausedPremium: Boolean = false,
    val lastTriggeredAt: Long = 0,
    val createdAt: Long = 0
)
