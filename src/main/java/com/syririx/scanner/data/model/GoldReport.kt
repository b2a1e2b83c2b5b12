/*
 * Holds one gold report as an immutable value, nesting its technical, intermarket, event,
 * headline, history, plan and track-record sections.
 */
package com.syririx.scanner.data.model

/**
 * Every parameter has a default, so a no-argument instance has score 50.0, verdict neutral,
 * confidence 0.0 and empty nested sections, with positioning and trial left null.
 */
data class GoldReport(
    val asset: String = "gold",
    val name: String = "Gold",
    val positioning: Positioning? = null,
    val updatedAt: Long = 0,
    val score: Double = 50.0,
    val verdict: String = "neutral",
    val verdictLabel: String = "",
    val confidence: Double = 0.0,
    val parts: Map<String, Double> = emptyMap(),
    val reasons: List<String> = emptyList(),
    val technicals: GoldTechnicals = GoldTechnicals(),
    val intermarket: GoldIntermarket = GoldIntermarket(),
    val events: GoldEvents = GoldEvents(),
    val headlines: GoldHeadlines = GoldHeadlines(),
    val history: GoldHistory = GoldHistory(),
    val plan: GoldPlan = GoldPlan(),
    val trackRecord: GoldTrack = GoldTrack(),
    val disclaimer: String = "",
    val paid: Boolean = false,
    val trial: DeepTrial? = null
)
