/*
 * Describes one alert kind: label, emoji, boolean flags and an optional numeric default, which is
 * null when unset.
 */
package com.syririx.scanner.data.model

data class AlertType(
    val id: String = "",
    val label: String = "",
    val emoji: String = "",
    val premium: Boolean = false,
    val threshold: Boolean = false,
    val tf: Boolean = false,
    val default: Double? = null,
    val cryptoOnly: Boolean = false
)
