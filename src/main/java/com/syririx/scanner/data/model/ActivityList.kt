/*
 * Wraps a list of activity events with a plan, defaulting to "free".
 */
package com.syririx.scanner.data.model

data class ActivityList(
    val items: List<ActivityEvent> = emptyList(),
    val plan: String = "free",
)
