package com.syririx.scanner.data.model

/** Kalender-Event plus optionales AI-Szenario. */
data class CalendarEvent(
    val id: String = "", val title: String = "", val currency: String = "",
    val time: Long = 0, val impact: String = "Low",
    val forecast: String = "", val previous: String = "",
    val scenario: Scenario? = null, val aiAvailable: Boolean = false,
)
