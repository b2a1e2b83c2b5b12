/*
 * Groups alert rules, fired events, alert types and plan quota counts into one value with
 * read-only properties.
 */
package com.syririx.scanner.data.model

/**
 * Every parameter has a default, so AlertsPage() with no arguments gives an empty page on plan
 * "free".
 */
data class AlertsPage(
    val alerts: List<AlertRule> = emptyList(),
    val events: List<AlertEvent> = emptyList(),
    val limit: Int = 3,
    val plan: String = "free",
    val weeklyLimit: Int = 0,
    val createdThisWeek: Int = 0,
    val intervalMinutes: Int = 5,
    val types: List<AlertType> = emptyList(),
)
