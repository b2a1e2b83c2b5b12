package com.syririx.scanner.data.local

import java.util.UUID

// ─── Portfolio holding ───────────────────────────────────────

data class Holding(
    val id: String = UUID.randomUUID().toString(),
    val symbol: String = "",
    val quantity: Double = 0.0,
    val avgPrice: Double = 0.0
)
