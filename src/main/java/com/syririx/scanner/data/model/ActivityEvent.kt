package com.syririx.scanner.data.model

/**
 * Every field has a default, so a no-argument constructor exists; unset values are zero, empty or
 * false.
 */
data class ActivityEvent(
    val id: Long = 0,
    val kind: String = "",
    val market: String = "",
    val symbol: String = "",
    val display: String = "",
    val side: String = "",
    val title: String = "",
    val body: String = "",
    val valueUsd: Double = 0.0,
    val strength: Double = 0.0,
    val createdAt: Long = 0,
    val locked: Boolean = false,
)
