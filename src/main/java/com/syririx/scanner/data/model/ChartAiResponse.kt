package com.syririx.scanner.data.model

/** Chart-AI-Antwort: Ergebnis, Kontingent und Hinweistext. */
data class ChartAiResponse(
    val result: ChartAiResult = ChartAiResult(),
    val quota: Quota = Quota(),
    val disclaimer: String = "",
)
