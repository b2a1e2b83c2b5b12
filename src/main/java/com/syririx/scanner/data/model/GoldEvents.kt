package com.syririx.scanner.data.model

import r4.b_2

data class GoldEvents(
    val score: Double = 50.0,
    val past: PastEvents = PastEvents(),
    val items: List<GoldEvent> = emptyList(),
    @field:b_2("risk_24h") val risk24h: Boolean = false,
)
