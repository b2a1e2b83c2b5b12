/*
 * Event data with a score defaulting to 50.0; Gson maps the JSON key risk_24h to risk24h.
 */
package com.syririx.scanner.data.model

import com.google.gson.annotations.SerializedName

data class GoldEvents(
    val score: Double = 50.0,
    val past: PastEvents = PastEvents(),
    val items: List<GoldEvent> = emptyList(),
    @field:SerializedName("risk_24h") val risk24h: Boolean = false,
)
