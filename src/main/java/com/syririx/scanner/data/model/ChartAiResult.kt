/*
 * Holds one chart AI analysis as nullable text fields, so any field the result leaves out stays
 * null.
 */
package com.syririx.scanner.data.model

/**
 * Support, resistance and patterns are string lists, so price levels stay as text, not numbers.
 */
data class ChartAiResult(
    val instrument: String? = null, val timeframe: String? = null, val trend: String? = null,
    val structure: String? = null, val support: List<String>? = null, val resistance: List<String>? = null,
    val indicators: String? = null, val patterns: List<String>? = null, val bias: String? = null,
    val entryIdea: String? = null, val invalidation: String? = null, val riskReward: String? = null,
    val confidence: String? = null, val summary: String? = null,
)
