package com.syririx.scanner.data.model

/** One report section. */
data class ReportSection(
    val title: String = "",
    val lines: List<String> = emptyList(),
    val premium: Boolean = false,
    val locked: Boolean = false,
)
