/*
 * Holds one lesson's listing data; by default a lesson is locked, not free, and zero minutes long.
 */
package com.syririx.scanner.data.model

data class LessonRef(
    val id: String = "",
    val title: String = "",
    val summary: String = "",
    val minutes: Int = 0,
    val free: Boolean = false,
    val locked: Boolean = true,
    val hasChart: Boolean = false,
)
