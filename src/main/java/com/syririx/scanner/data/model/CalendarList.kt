package com.syririx.scanner.data.model

/** Kalender-Events mit Quellenhinweis und Bezahlstatus. */
data class CalendarList(
    val events: List<CalendarEvent> = emptyList(),
    val sourceNote: String = "",
    val paid: Boolean = false,
)
