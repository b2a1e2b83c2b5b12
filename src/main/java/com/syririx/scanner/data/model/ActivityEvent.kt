/*
 * Holds one activity feed entry with every field defaulted, plus getters that rename fields and
 * build a detail route from market and symbol.
 */
package com.syririx.scanner.data.model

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
) {
    /** The event's one-line summary: its [title]. */
    val summary: String get() = title
    /**
     * Reads through to kind, so copy() changes it only via kind.
     */
    val type: String get() = kind
    val firedAt: Long get() = createdAt
    /** The instrument's detail screen. */
    val route: String get() = "detail/$market/$symbol"
}
