/*
 * Lesson text and metadata; chart defaults to null, every other field to empty, false or zero.
 */
package com.syririx.scanner.data.model

data class Lesson(
    val id: String = "",
    val title: String = "",
    val module: String = "",
    val free: Boolean = false,
    val summary: String = "",
    val chart: ChartSpec? = null,
    val chartCaption: String = "",
    val minutes: Int = 0,
    val body: String = "",
)
